package app.model;

/*
 * Stand-ins for the ML Kit telemetry messages that LogEncoders only registers: the library's
 * message classes under the names LogEncoders gives them (some alike the app's own names, but
 * other classes). No code here reads their fields, so they carry none.
 */

/** The telemetry message that LogEncoders registers as LOTLayerModel. */
final class LOTLayerModel {
}

/** The telemetry message that LogEncoders registers as LOTMarker. */
final class LOTMarker {
}

/** The telemetry message that LogEncoders registers as LOTAsset. */
final class LOTAsset {
}

/** The telemetry message that LogEncoders registers as LOTCharacter. */
final class LOTCharacter {
}

/** The telemetry message that LogEncoders registers as LOTAssetGroup. */
final class LOTAssetGroup {
}

/** The telemetry message that LogEncoders registers as LOTCharacterGroup. */
final class LOTCharacterGroup {
}

/** The telemetry message that LogEncoders registers as LOTCharacterBitmap. */
final class LOTCharacterBitmap {
}

/** The telemetry message that LogEncoders registers as LOTAssetBitmap. */
final class LOTAssetBitmap {
}

/** The telemetry message that LogEncoders registers as LOTCompositionContainer. */
final class LOTCompositionContainer {
}

/** The telemetry message that LogEncoders registers as ShapeLayer. */
final class ShapeLayer {
}

/** The telemetry message that LogEncoders registers as LOTLayerGroup. */
final class LOTLayerGroup {
}

/** The telemetry message that LogEncoders registers as KeyPathElementProxy. */
final class KeyPathElementProxy {
}

/** The telemetry message that LogEncoders registers as LOTKeyPath. */
final class LOTKeyPath {
}

/** The telemetry message that LogEncoders registers as LOTValueCallback. */
final class LOTValueCallback {
}

/** The telemetry message that LogEncoders registers as LOTAnimatedTransformModel. */
final class LOTAnimatedTransformModel {
}

/** The telemetry message that LogEncoders registers as LOTValue. */
final class LOTValue {
}

/** The telemetry message that LogEncoders registers as LogMessage1. */
final class LogMessage1 {
}

/** The telemetry message that LogEncoders registers as LogMessage2. */
final class LogMessage2 {
}

/** The telemetry message that LogEncoders registers as LogMessage3. */
final class LogMessage3 {
}

/** The telemetry message that LogEncoders registers as LogMessage4. */
final class LogMessage4 {
}

/** The telemetry message that LogEncoders registers as LogMessage5. */
final class LogMessage5 {
}

/** The telemetry message that LogEncoders registers as LogMessage6. */
final class LogMessage6 {
}

/** The telemetry message that LogEncoders registers as LogMessage7. */
final class LogMessage7 {
}

/** The telemetry message that LogEncoders registers as LocaleInfo. */
final class LocaleInfo {
}

/** The telemetry message that LogEncoders registers as LogMessage8. */
final class LogMessage8 {
}

/** The telemetry message that LogEncoders registers as LogMessage9. */
final class LogMessage9 {
}

/** The telemetry message that LogEncoders registers as LogMessage10. */
final class LogMessage10 {
}

/** The telemetry message that LogEncoders registers as LogMessage11. */
final class LogMessage11 {
}

/** The telemetry message that LogEncoders registers as LogMessage12. */
final class LogMessage12 {
}

/** The telemetry message that LogEncoders registers as LogMessage13. */
final class LogMessage13 {
}

/** The telemetry message that LogEncoders registers as LogMessage14. */
final class LogMessage14 {
}

/** The telemetry message that LogEncoders registers as LogMessage15. */
final class LogMessage15 {
}

/** The telemetry message that LogEncoders registers as LogMessage16. */
final class LogMessage16 {
}

/** The telemetry message that LogEncoders registers as LogMessage17. */
final class LogMessage17 {
}

/** The telemetry message that LogEncoders registers as LogMessage18. */
final class LogMessage18 {
}

/** The telemetry message that LogEncoders registers as LogMessage19. */
final class LogMessage19 {
}

/** The telemetry message that LogEncoders registers as LogMessage20. */
final class LogMessage20 {
}

/** The telemetry message that LogEncoders registers as LogMessage21. */
final class LogMessage21 {
}

/** The telemetry message that LogEncoders registers as LogMessage22. */
final class LogMessage22 {
}

/** The telemetry message that LogEncoders registers as LogMessage23. */
final class LogMessage23 {
}

/** The telemetry message that LogEncoders registers as LogMessage24. */
final class LogMessage24 {
}

/** The telemetry message that LogEncoders registers as LogMessage25. */
final class LogMessage25 {
}

/** The telemetry message that LogEncoders registers as LogMessage26. */
final class LogMessage26 {
}

/** The telemetry message that LogEncoders registers as LogMessage27. */
final class LogMessage27 {
}

/** The telemetry message that LogEncoders registers as LogMessage28. */
final class LogMessage28 {
}

/** The telemetry message that LogEncoders registers as LogMessage29. */
final class LogMessage29 {
}

/** The telemetry message that LogEncoders registers as LogMessage30. */
final class LogMessage30 {
}

/** The telemetry message that LogEncoders registers as LogMessage31. */
final class LogMessage31 {
}

/** The telemetry message that LogEncoders registers as LogMessage32. */
final class LogMessage32 {
}

/** The telemetry message that LogEncoders registers as LogMessage33. */
final class LogMessage33 {
}

/** The telemetry message that LogEncoders registers as TextLogLine. */
final class TextLogLine {
}

/** The telemetry message that LogEncoders registers as LogMessage34. */
final class LogMessage34 {
}

/** The telemetry message that LogEncoders registers as LogMessage35. */
final class LogMessage35 {
}

/** The telemetry message that LogEncoders registers as LogMessage36. */
final class LogMessage36 {
}

/** The telemetry message that LogEncoders registers as LogMessage37. */
final class LogMessage37 {
}

/** The telemetry message that LogEncoders registers as Callback. */
final class Callback {
}

/** The telemetry message that LogEncoders registers as LogMessage38. */
final class LogMessage38 {
}

/** The telemetry message that LogEncoders registers as LogMessage39. */
final class LogMessage39 {
}

/** The telemetry message that LogEncoders registers as LogMessage40. */
final class LogMessage40 {
}

/** The telemetry message that LogEncoders registers as LogMessage41. */
final class LogMessage41 {
}

/** The telemetry message that LogEncoders registers as LogMessage42. */
final class LogMessage42 {
}

/** The telemetry message that LogEncoders registers as ViewClickListener. */
final class ViewClickListener {
}

/** The telemetry message that LogEncoders registers as ResultCallback2. */
final class ResultCallback2 {
}

/** The telemetry message that LogEncoders registers as LogMessage43. */
final class LogMessage43 {
}

/** The telemetry message that LogEncoders registers as LogMessage44. */
final class LogMessage44 {
}

/** The telemetry message that LogEncoders registers as LogMessage45. */
final class LogMessage45 {
}

/** The telemetry message that LogEncoders registers as LogMessage46. */
final class LogMessage46 {
}

/** The telemetry message that LogEncoders registers as LogMessage47. */
final class LogMessage47 {
}

/** The telemetry message that LogEncoders registers as LogMessage48. */
final class LogMessage48 {
}

/** The telemetry message that LogEncoders registers as LogMessage49. */
final class LogMessage49 {
}

/** The telemetry message that LogEncoders registers as LogMessage50. */
final class LogMessage50 {
}

/** The telemetry message that LogEncoders registers as LogMessage51. */
final class LogMessage51 {
}

/** The telemetry message that LogEncoders registers as LogMessage52. */
final class LogMessage52 {
}

/** The telemetry message that LogEncoders registers as LogMessage53. */
final class LogMessage53 {
}

/** The telemetry message that LogEncoders registers as LogMessage54. */
final class LogMessage54 {
}

/** The telemetry message that LogEncoders registers as LogMessage55. */
final class LogMessage55 {
}

/** The telemetry message that LogEncoders registers as LogMessage56. */
final class LogMessage56 {
}

/** The telemetry message that LogEncoders registers as LogMessage57. */
final class LogMessage57 {
}

/** The telemetry message that LogEncoders registers as LogMessage58. */
final class LogMessage58 {
}

/** The telemetry message that LogEncoders registers as LogMessage59. */
final class LogMessage59 {
}

/** The telemetry message that LogEncoders registers as LogMessage60. */
final class LogMessage60 {
}

/** The telemetry message that LogEncoders registers as LogMessage61. */
final class LogMessage61 {
}

/** The telemetry message that LogEncoders registers as LogMessage62. */
final class LogMessage62 {
}

/** The telemetry message that LogEncoders registers as LogMessage63. */
final class LogMessage63 {
}

/** The telemetry message that LogEncoders registers as LogMessage64. */
final class LogMessage64 {
}

/** The telemetry message that LogEncoders registers as LogMessage65. */
final class LogMessage65 {
}

/** The telemetry message that LogEncoders registers as LogMessage66. */
final class LogMessage66 {
}

/** The telemetry message that LogEncoders registers as LogMessage67. */
final class LogMessage67 {
}

/** The telemetry message that LogEncoders registers as LogMessage68. */
final class LogMessage68 {
}

/** The telemetry message that LogEncoders registers as LogMessage69. */
final class LogMessage69 {
}

/** The telemetry message that LogEncoders registers as LogMessage70. */
final class LogMessage70 {
}

/** The telemetry message that LogEncoders registers as LogMessage71. */
final class LogMessage71 {
}

/** The telemetry message that LogEncoders registers as LogMessage72. */
final class LogMessage72 {
}

/** The telemetry message that LogEncoders registers as LogMessage73. */
final class LogMessage73 {
}

/** The telemetry message that LogEncoders registers as ScanResult. */
final class ScanResult {
}

/** The telemetry message that LogEncoders registers as LogMessage74. */
final class LogMessage74 {
}

/** The telemetry message that LogEncoders registers as LogMessage75. */
final class LogMessage75 {
}

/** The telemetry message that LogEncoders registers as LogMessage76. */
final class LogMessage76 {
}

/** The telemetry message that LogEncoders registers as LogMessage77. */
final class LogMessage77 {
}

/** The telemetry message that LogEncoders registers as LogMessage78. */
final class LogMessage78 {
}

/** The telemetry message that LogEncoders registers as LogMessage79. */
final class LogMessage79 {
}

/** The telemetry message that LogEncoders registers as LogMessage80. */
final class LogMessage80 {
}

/** The telemetry message that LogEncoders registers as LogMessage81. */
final class LogMessage81 {
}

/** The telemetry message that LogEncoders registers as LogMessage82. */
final class LogMessage82 {
}

/** The telemetry message that LogEncoders registers as LogMessage83. */
final class LogMessage83 {
}

/** The telemetry message that LogEncoders registers as LogMessage84. */
final class LogMessage84 {
}

/** The telemetry message that LogEncoders registers as LogMessage85. */
final class LogMessage85 {
}

/** The telemetry message that LogEncoders registers as LogMessage86. */
final class LogMessage86 {
}

/** The telemetry message that LogEncoders registers as LogMessage87. */
final class LogMessage87 {
}

/** The telemetry message that LogEncoders registers as LogMessage88. */
final class LogMessage88 {
}

/** The telemetry message that LogEncoders registers as LogMessage89. */
final class LogMessage89 {
}

/** The telemetry message that LogEncoders registers as LogMessage90. */
final class LogMessage90 {
}

/** The telemetry message that LogEncoders registers as LogMessage91. */
final class LogMessage91 {
}

/** The telemetry message that LogEncoders registers as LogMessage92. */
final class LogMessage92 {
}

/** The telemetry message that LogEncoders registers as LogMessage93. */
final class LogMessage93 {
}

/** The telemetry message that LogEncoders registers as LogMessage94. */
final class LogMessage94 {
}

/** The telemetry message that LogEncoders registers as LogMessage95. */
final class LogMessage95 {
}

/** The telemetry message that LogEncoders registers as LogMessage96. */
final class LogMessage96 {
}

/** The telemetry message that LogEncoders registers as LogMessage97. */
final class LogMessage97 {
}

/** The telemetry message that LogEncoders registers as LogMessage98. */
final class LogMessage98 {
}

/** The telemetry message that LogEncoders registers as LogMessage99. */
final class LogMessage99 {
}

/** The telemetry message that LogEncoders registers as LogMessage100. */
final class LogMessage100 {
}

/** The telemetry message that LogEncoders registers as LogMessage101. */
final class LogMessage101 {
}

/** The telemetry message that LogEncoders registers as ModelOptions. */
final class ModelOptions {
}

/** The telemetry message that LogEncoders registers as LogMessage102. */
final class LogMessage102 {
}

/** The telemetry message that LogEncoders registers as LogMessage103. */
final class LogMessage103 {
}

/** The telemetry message that LogEncoders registers as LogMessage104. */
final class LogMessage104 {
}

/** The telemetry message that LogEncoders registers as LogMessage105. */
final class LogMessage105 {
}

/** The telemetry message that LogEncoders registers as LogMessage106. */
final class LogMessage106 {
}

/** The telemetry message that LogEncoders registers as LogMessage107. */
final class LogMessage107 {
}

/** The telemetry message that LogEncoders registers as LogMessage108. */
final class LogMessage108 {
}

/** The telemetry message that LogEncoders registers as LogMessage109. */
final class LogMessage109 {
}

/** The telemetry message that LogEncoders registers as LogMessage110. */
final class LogMessage110 {
}

/** The telemetry message that LogEncoders registers as LogMessage111. */
final class LogMessage111 {
}

/** The telemetry message that LogEncoders registers as LogMessage112. */
final class LogMessage112 {
}

/** The telemetry message that LogEncoders registers as LogMessage113. */
final class LogMessage113 {
}

/** The telemetry message that LogEncoders registers as Landmark. */
final class Landmark {
}

/** The telemetry message that LogEncoders registers as LogMessage114. */
final class LogMessage114 {
}

/** The telemetry message that LogEncoders registers as LogMessage115. */
final class LogMessage115 {
}

/** The telemetry message that LogEncoders registers as LogMessage116. */
final class LogMessage116 {
}

/** The telemetry message that LogEncoders registers as LogMessage117. */
final class LogMessage117 {
}

/** The telemetry message that LogEncoders registers as LogMessage118. */
final class LogMessage118 {
}

/** The telemetry message that LogEncoders registers as WalletState. */
final class WalletState {
}

/** The telemetry message that LogEncoders registers as ImageInfo. */
final class ImageInfo {
}

/** The telemetry message that LogEncoders registers as LogMessage119. */
final class LogMessage119 {
}

/** The telemetry message that LogEncoders registers as LogMessage120. */
final class LogMessage120 {
}

/** The telemetry message that LogEncoders registers as LogMessage121. */
final class LogMessage121 {
}

/** The telemetry message that LogEncoders registers as LogMessage122. */
final class LogMessage122 {
}

/** The telemetry message that LogEncoders registers as LogMessage123. */
final class LogMessage123 {
}

/** The telemetry message that LogEncoders registers as LogMessage124. */
final class LogMessage124 {
}

/** The telemetry message that LogEncoders registers as LogMessage125. */
final class LogMessage125 {
}

/** The telemetry message that LogEncoders registers as LogMessage126. */
final class LogMessage126 {
}

/** The telemetry message that LogEncoders registers as LogMessage127. */
final class LogMessage127 {
}

/** The telemetry message that LogEncoders registers as LogMessage128. */
final class LogMessage128 {
}

/** The telemetry message that LogEncoders registers as WalletManager. */
final class WalletManager {
}

/** The telemetry message that LogEncoders registers as LogMessage129. */
final class LogMessage129 {
}

/** The telemetry message that LogEncoders registers as LogMessage130. */
final class LogMessage130 {
}

/** The telemetry message that LogEncoders registers as LogMessage131. */
final class LogMessage131 {
}

/** The telemetry message that LogEncoders registers as LogMessage132. */
final class LogMessage132 {
}

/** The telemetry message that LogEncoders registers as LogMessage133. */
final class LogMessage133 {
}

/** The telemetry message that LogEncoders registers as LogMessage134. */
final class LogMessage134 {
}

/** The telemetry message that LogEncoders registers as Barcode. */
final class Barcode {
}

/** The telemetry message that LogEncoders registers as LogMessage135. */
final class LogMessage135 {
}

/** The telemetry message that LogEncoders registers as LogMessage136. */
final class LogMessage136 {
}

/** The telemetry message that LogEncoders registers as LogMessage137. */
final class LogMessage137 {
}

/** The telemetry message that LogEncoders registers as LogMessage138. */
final class LogMessage138 {
}

/** The telemetry message that LogEncoders registers as LogMessage139. */
final class LogMessage139 {
}

/** The telemetry message that LogEncoders registers as LogMessage140. */
final class LogMessage140 {
}

/** The telemetry message that LogEncoders registers as LogMessage141. */
final class LogMessage141 {
}

/** The telemetry message that LogEncoders registers as LogMessage142. */
final class LogMessage142 {
}

/** The telemetry message that LogEncoders registers as LogMessage143. */
final class LogMessage143 {
}

/** The telemetry message that LogEncoders registers as LogMessage144. */
final class LogMessage144 {
}

/** The telemetry message that LogEncoders registers as LogMessage145. */
final class LogMessage145 {
}

/** The telemetry message that LogEncoders registers as LogMessage146. */
final class LogMessage146 {
}

/** The telemetry message that LogEncoders registers as LogMessage147. */
final class LogMessage147 {
}

/** The telemetry message that LogEncoders registers as DetectionEvent. */
final class DetectionEvent {
}

/** The telemetry message that LogEncoders registers as LogMessage148. */
final class LogMessage148 {
}

/** The telemetry message that LogEncoders registers as LogMessage149. */
final class LogMessage149 {
}

/** The telemetry message that LogEncoders registers as LogMessage150. */
final class LogMessage150 {
}

/** The telemetry message that LogEncoders registers as LogMessage151. */
final class LogMessage151 {
}

/** The telemetry message that LogEncoders registers as LogMessage152. */
final class LogMessage152 {
}

/** The telemetry message that LogEncoders registers as LogMessage153. */
final class LogMessage153 {
}

/** The telemetry message that LogEncoders registers as LogMessage154. */
final class LogMessage154 {
}

/** The telemetry message that LogEncoders registers as LogMessage155. */
final class LogMessage155 {
}

/** The telemetry message that LogEncoders registers as LogMessage156. */
final class LogMessage156 {
}

/** The telemetry message that LogEncoders registers as LogMessage157. */
final class LogMessage157 {
}

/** The telemetry message that LogEncoders registers as LogMessage158. */
final class LogMessage158 {
}

/** The telemetry message that LogEncoders registers as LogMessage159. */
final class LogMessage159 {
}

/** The telemetry message that LogEncoders registers as LogMessage160. */
final class LogMessage160 {
}

/** The telemetry message that LogEncoders registers as LogMessage161. */
final class LogMessage161 {
}
