package app.model;

/*
 * Stand-ins for the ML Kit telemetry encoders that LogEncoders only registers, one shared
 * INSTANCE each. Their messages carry no fields here, so an encoder writes none.
 */

/** Encodes LOTLayerModel; it has no fields to write. */
final class LOTLayerModelEncoder implements pa.d {
    static final LOTLayerModelEncoder INSTANCE = new LOTLayerModelEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LOTMarker; it has no fields to write. */
final class LOTMarkerEncoder implements pa.d {
    static final LOTMarkerEncoder INSTANCE = new LOTMarkerEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LOTCharacter; it has no fields to write. */
final class LOTCharacterEncoder implements pa.d {
    static final LOTCharacterEncoder INSTANCE = new LOTCharacterEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LOTCharacterGroup; it has no fields to write. */
final class LOTCharacterGroupEncoder implements pa.d {
    static final LOTCharacterGroupEncoder INSTANCE = new LOTCharacterGroupEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LOTAssetBitmap; it has no fields to write. */
final class LOTAssetBitmapEncoder implements pa.d {
    static final LOTAssetBitmapEncoder INSTANCE = new LOTAssetBitmapEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LOTCompositionContainer; it has no fields to write. */
final class LOTCompositionContainerEncoder implements pa.d {
    static final LOTCompositionContainerEncoder INSTANCE = new LOTCompositionContainerEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LOTLayerGroup; it has no fields to write. */
final class LOTLayerGroupEncoder implements pa.d {
    static final LOTLayerGroupEncoder INSTANCE = new LOTLayerGroupEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes KeyPathElementProxy; it has no fields to write. */
final class KeyPathElementProxyEncoder implements pa.d {
    static final KeyPathElementProxyEncoder INSTANCE = new KeyPathElementProxyEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LOTKeyPath; it has no fields to write. */
final class LOTKeyPathEncoder implements pa.d {
    static final LOTKeyPathEncoder INSTANCE = new LOTKeyPathEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LOTValueCallback; it has no fields to write. */
final class LOTValueCallbackEncoder implements pa.d {
    static final LOTValueCallbackEncoder INSTANCE = new LOTValueCallbackEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LOTAnimatedTransformModel; it has no fields to write. */
final class LOTAnimatedTransformModelEncoder implements pa.d {
    static final LOTAnimatedTransformModelEncoder INSTANCE = new LOTAnimatedTransformModelEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LOTValue; it has no fields to write. */
final class ChatListView implements pa.d {
    static final ChatListView INSTANCE = new ChatListView();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage2; it has no fields to write. */
final class LogMessage2Encoder implements pa.d {
    static final LogMessage2Encoder INSTANCE = new LogMessage2Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage3; it has no fields to write. */
final class LogMessage3Encoder implements pa.d {
    static final LogMessage3Encoder INSTANCE = new LogMessage3Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage4; it has no fields to write. */
final class LogMessage4Encoder implements pa.d {
    static final LogMessage4Encoder INSTANCE = new LogMessage4Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage5; it has no fields to write. */
final class LogMessage5Encoder implements pa.d {
    static final LogMessage5Encoder INSTANCE = new LogMessage5Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage6; it has no fields to write. */
final class LogMessage6Encoder implements pa.d {
    static final LogMessage6Encoder INSTANCE = new LogMessage6Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage7; it has no fields to write. */
final class LogMessage7Encoder implements pa.d {
    static final LogMessage7Encoder INSTANCE = new LogMessage7Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LocaleInfo; it has no fields to write. */
final class LocaleInfoEncoder implements pa.d {
    static final LocaleInfoEncoder INSTANCE = new LocaleInfoEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage8; it has no fields to write. */
final class LogMessage8Encoder implements pa.d {
    static final LogMessage8Encoder INSTANCE = new LogMessage8Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage9; it has no fields to write. */
final class LogMessage9Encoder implements pa.d {
    static final LogMessage9Encoder INSTANCE = new LogMessage9Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage10; it has no fields to write. */
final class LogMessage10Encoder implements pa.d {
    static final LogMessage10Encoder INSTANCE = new LogMessage10Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage11; it has no fields to write. */
final class LogMessage11Encoder implements pa.d {
    static final LogMessage11Encoder INSTANCE = new LogMessage11Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage12; it has no fields to write. */
final class LogMessage12Encoder implements pa.d {
    static final LogMessage12Encoder INSTANCE = new LogMessage12Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes AbstractEntry; it has no fields to write. */
final class AbstractEntryEncoder implements pa.d {
    static final AbstractEntryEncoder INSTANCE = new AbstractEntryEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage13; it has no fields to write. */
final class LogMessage13Encoder implements pa.d {
    static final LogMessage13Encoder INSTANCE = new LogMessage13Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage14; it has no fields to write. */
final class LogMessage14Encoder implements pa.d {
    static final LogMessage14Encoder INSTANCE = new LogMessage14Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage15; it has no fields to write. */
final class LogMessage15Encoder implements pa.d {
    static final LogMessage15Encoder INSTANCE = new LogMessage15Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage16; it has no fields to write. */
final class LogMessage16Encoder implements pa.d {
    static final LogMessage16Encoder INSTANCE = new LogMessage16Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage19; it has no fields to write. */
final class LogMessage19Encoder implements pa.d {
    static final LogMessage19Encoder INSTANCE = new LogMessage19Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage20; it has no fields to write. */
final class LogMessage20Encoder implements pa.d {
    static final LogMessage20Encoder INSTANCE = new LogMessage20Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage21; it has no fields to write. */
final class LogMessage21Encoder implements pa.d {
    static final LogMessage21Encoder INSTANCE = new LogMessage21Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage22; it has no fields to write. */
final class LogMessage22Encoder implements pa.d {
    static final LogMessage22Encoder INSTANCE = new LogMessage22Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage23; it has no fields to write. */
final class LogMessage23Encoder implements pa.d {
    static final LogMessage23Encoder INSTANCE = new LogMessage23Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage24; it has no fields to write. */
final class LogMessage24Encoder implements pa.d {
    static final LogMessage24Encoder INSTANCE = new LogMessage24Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage25; it has no fields to write. */
final class LogMessage25Encoder implements pa.d {
    static final LogMessage25Encoder INSTANCE = new LogMessage25Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage27; it has no fields to write. */
final class LogMessage27Encoder implements pa.d {
    static final LogMessage27Encoder INSTANCE = new LogMessage27Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage28; it has no fields to write. */
final class LogMessage28Encoder implements pa.d {
    static final LogMessage28Encoder INSTANCE = new LogMessage28Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage31; it has no fields to write. */
final class LogMessage31Encoder implements pa.d {
    static final LogMessage31Encoder INSTANCE = new LogMessage31Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage32; it has no fields to write. */
final class LogMessage32Encoder implements pa.d {
    static final LogMessage32Encoder INSTANCE = new LogMessage32Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage33; it has no fields to write. */
final class LogMessage33Encoder implements pa.d {
    static final LogMessage33Encoder INSTANCE = new LogMessage33Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes TextLogLine; it has no fields to write. */
final class TextLogLineEncoder implements pa.d {
    static final TextLogLineEncoder INSTANCE = new TextLogLineEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage34; it has no fields to write. */
final class LogMessage34Encoder implements pa.d {
    static final LogMessage34Encoder INSTANCE = new LogMessage34Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage35; it has no fields to write. */
final class LogMessage35Encoder implements pa.d {
    static final LogMessage35Encoder INSTANCE = new LogMessage35Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes AbstractMessage; it has no fields to write. */
final class AbstractMessageEncoder implements pa.d {
    static final AbstractMessageEncoder INSTANCE = new AbstractMessageEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage36; it has no fields to write. */
final class LogMessage36Encoder implements pa.d {
    static final LogMessage36Encoder INSTANCE = new LogMessage36Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage37; it has no fields to write. */
final class LogMessage37Encoder implements pa.d {
    static final LogMessage37Encoder INSTANCE = new LogMessage37Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes Callback; it has no fields to write. */
final class CallbackEncoder implements pa.d {
    static final CallbackEncoder INSTANCE = new CallbackEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage38; it has no fields to write. */
final class LogMessage38Encoder implements pa.d {
    static final LogMessage38Encoder INSTANCE = new LogMessage38Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage39; it has no fields to write. */
final class LogMessage39Encoder implements pa.d {
    static final LogMessage39Encoder INSTANCE = new LogMessage39Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage40; it has no fields to write. */
final class LogMessage40Encoder implements pa.d {
    static final LogMessage40Encoder INSTANCE = new LogMessage40Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage41; it has no fields to write. */
final class LogMessage41Encoder implements pa.d {
    static final LogMessage41Encoder INSTANCE = new LogMessage41Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage42; it has no fields to write. */
final class LogMessage42Encoder implements pa.d {
    static final LogMessage42Encoder INSTANCE = new LogMessage42Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes ExtraComponent; it has no fields to write. */
final class ExtraComponentEncoder implements pa.d {
    static final ExtraComponentEncoder INSTANCE = new ExtraComponentEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage43; it has no fields to write. */
final class LogMessage43Encoder implements pa.d {
    static final LogMessage43Encoder INSTANCE = new LogMessage43Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage44; it has no fields to write. */
final class LogMessage44Encoder implements pa.d {
    static final LogMessage44Encoder INSTANCE = new LogMessage44Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage46; it has no fields to write. */
final class LogMessage46Encoder implements pa.d {
    static final LogMessage46Encoder INSTANCE = new LogMessage46Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage47; it has no fields to write. */
final class LogMessage47Encoder implements pa.d {
    static final LogMessage47Encoder INSTANCE = new LogMessage47Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage48; it has no fields to write. */
final class LogMessage48Encoder implements pa.d {
    static final LogMessage48Encoder INSTANCE = new LogMessage48Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage49; it has no fields to write. */
final class LogMessage49Encoder implements pa.d {
    static final LogMessage49Encoder INSTANCE = new LogMessage49Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage50; it has no fields to write. */
final class LogMessage50Encoder implements pa.d {
    static final LogMessage50Encoder INSTANCE = new LogMessage50Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage51; it has no fields to write. */
final class LogMessage51Encoder implements pa.d {
    static final LogMessage51Encoder INSTANCE = new LogMessage51Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage52; it has no fields to write. */
final class LogMessage52Encoder implements pa.d {
    static final LogMessage52Encoder INSTANCE = new LogMessage52Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage53; it has no fields to write. */
final class LogMessage53Encoder implements pa.d {
    static final LogMessage53Encoder INSTANCE = new LogMessage53Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage54; it has no fields to write. */
final class LogMessage54Encoder implements pa.d {
    static final LogMessage54Encoder INSTANCE = new LogMessage54Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage57; it has no fields to write. */
final class LogMessage57Encoder implements pa.d {
    static final LogMessage57Encoder INSTANCE = new LogMessage57Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage58; it has no fields to write. */
final class LogMessage58Encoder implements pa.d {
    static final LogMessage58Encoder INSTANCE = new LogMessage58Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage59; it has no fields to write. */
final class SpringAnimator implements pa.d {
    static final SpringAnimator INSTANCE = new SpringAnimator();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage60; it has no fields to write. */
final class LogMessage60Encoder implements pa.d {
    static final LogMessage60Encoder INSTANCE = new LogMessage60Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage61; it has no fields to write. */
final class LogMessage61Encoder implements pa.d {
    static final LogMessage61Encoder INSTANCE = new LogMessage61Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage62; it has no fields to write. */
final class LogMessage62Encoder implements pa.d {
    static final LogMessage62Encoder INSTANCE = new LogMessage62Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage63; it has no fields to write. */
final class LogMessage63Encoder implements pa.d {
    static final LogMessage63Encoder INSTANCE = new LogMessage63Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage64; it has no fields to write. */
final class LogMessage64Encoder implements pa.d {
    static final LogMessage64Encoder INSTANCE = new LogMessage64Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage65; it has no fields to write. */
final class LogMessage65Encoder implements pa.d {
    static final LogMessage65Encoder INSTANCE = new LogMessage65Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage66; it has no fields to write. */
final class LogMessage66Encoder implements pa.d {
    static final LogMessage66Encoder INSTANCE = new LogMessage66Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage68; it has no fields to write. */
final class LogMessage68Encoder implements pa.d {
    static final LogMessage68Encoder INSTANCE = new LogMessage68Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage69; it has no fields to write. */
final class LogMessage69Encoder implements pa.d {
    static final LogMessage69Encoder INSTANCE = new LogMessage69Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage70; it has no fields to write. */
final class LogMessage70Encoder implements pa.d {
    static final LogMessage70Encoder INSTANCE = new LogMessage70Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage71; it has no fields to write. */
final class LogMessage71Encoder implements pa.d {
    static final LogMessage71Encoder INSTANCE = new LogMessage71Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage72; it has no fields to write. */
final class LogMessage72Encoder implements pa.d {
    static final LogMessage72Encoder INSTANCE = new LogMessage72Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage73; it has no fields to write. */
final class LogMessage73Encoder implements pa.d {
    static final LogMessage73Encoder INSTANCE = new LogMessage73Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage74; it has no fields to write. */
final class LogMessage74Encoder implements pa.d {
    static final LogMessage74Encoder INSTANCE = new LogMessage74Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage75; it has no fields to write. */
final class LogMessage75Encoder implements pa.d {
    static final LogMessage75Encoder INSTANCE = new LogMessage75Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage76; it has no fields to write. */
final class LogMessage76Encoder implements pa.d {
    static final LogMessage76Encoder INSTANCE = new LogMessage76Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage77; it has no fields to write. */
final class LogMessage77Encoder implements pa.d {
    static final LogMessage77Encoder INSTANCE = new LogMessage77Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage78; it has no fields to write. */
final class LogMessage78Encoder implements pa.d {
    static final LogMessage78Encoder INSTANCE = new LogMessage78Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage79; it has no fields to write. */
final class LogMessage79Encoder implements pa.d {
    static final LogMessage79Encoder INSTANCE = new LogMessage79Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage80; it has no fields to write. */
final class LogMessage80Encoder implements pa.d {
    static final LogMessage80Encoder INSTANCE = new LogMessage80Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage81; it has no fields to write. */
final class LogMessage81Encoder implements pa.d {
    static final LogMessage81Encoder INSTANCE = new LogMessage81Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage82; it has no fields to write. */
final class LogMessage82Encoder implements pa.d {
    static final LogMessage82Encoder INSTANCE = new LogMessage82Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage83; it has no fields to write. */
final class LogMessage83Encoder implements pa.d {
    static final LogMessage83Encoder INSTANCE = new LogMessage83Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage84; it has no fields to write. */
final class LogMessage84Encoder implements pa.d {
    static final LogMessage84Encoder INSTANCE = new LogMessage84Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage85; it has no fields to write. */
final class LogMessage85Encoder implements pa.d {
    static final LogMessage85Encoder INSTANCE = new LogMessage85Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage86; it has no fields to write. */
final class LogMessage86Encoder implements pa.d {
    static final LogMessage86Encoder INSTANCE = new LogMessage86Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage87; it has no fields to write. */
final class LogMessage87Encoder implements pa.d {
    static final LogMessage87Encoder INSTANCE = new LogMessage87Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage88; it has no fields to write. */
final class LogMessage88Encoder implements pa.d {
    static final LogMessage88Encoder INSTANCE = new LogMessage88Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage89; it has no fields to write. */
final class LogMessage89Encoder implements pa.d {
    static final LogMessage89Encoder INSTANCE = new LogMessage89Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage90; it has no fields to write. */
final class LogMessage90Encoder implements pa.d {
    static final LogMessage90Encoder INSTANCE = new LogMessage90Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage91; it has no fields to write. */
final class LogMessage91Encoder implements pa.d {
    static final LogMessage91Encoder INSTANCE = new LogMessage91Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage92; it has no fields to write. */
final class LogMessage92Encoder implements pa.d {
    static final LogMessage92Encoder INSTANCE = new LogMessage92Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage93; it has no fields to write. */
final class LogMessage93Encoder implements pa.d {
    static final LogMessage93Encoder INSTANCE = new LogMessage93Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage94; it has no fields to write. */
final class LogMessage94Encoder implements pa.d {
    static final LogMessage94Encoder INSTANCE = new LogMessage94Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage95; it has no fields to write. */
final class LogMessage95Encoder implements pa.d {
    static final LogMessage95Encoder INSTANCE = new LogMessage95Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage96; it has no fields to write. */
final class LogMessage96Encoder implements pa.d {
    static final LogMessage96Encoder INSTANCE = new LogMessage96Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage97; it has no fields to write. */
final class LogMessage97Encoder implements pa.d {
    static final LogMessage97Encoder INSTANCE = new LogMessage97Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage98; it has no fields to write. */
final class LogMessage98Encoder implements pa.d {
    static final LogMessage98Encoder INSTANCE = new LogMessage98Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage99; it has no fields to write. */
final class LogMessage99Encoder implements pa.d {
    static final LogMessage99Encoder INSTANCE = new LogMessage99Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage102; it has no fields to write. */
final class LogMessage102Encoder implements pa.d {
    static final LogMessage102Encoder INSTANCE = new LogMessage102Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage103; it has no fields to write. */
final class LogMessage103Encoder implements pa.d {
    static final LogMessage103Encoder INSTANCE = new LogMessage103Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage105; it has no fields to write. */
final class LogMessage105Encoder implements pa.d {
    static final LogMessage105Encoder INSTANCE = new LogMessage105Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage107; it has no fields to write. */
final class LogMessage107Encoder implements pa.d {
    static final LogMessage107Encoder INSTANCE = new LogMessage107Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage108; it has no fields to write. */
final class LogMessage108Encoder implements pa.d {
    static final LogMessage108Encoder INSTANCE = new LogMessage108Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage109; it has no fields to write. */
final class LogMessage109Encoder implements pa.d {
    static final LogMessage109Encoder INSTANCE = new LogMessage109Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage110; it has no fields to write. */
final class LogMessage110Encoder implements pa.d {
    static final LogMessage110Encoder INSTANCE = new LogMessage110Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage111; it has no fields to write. */
final class LogMessage111Encoder implements pa.d {
    static final LogMessage111Encoder INSTANCE = new LogMessage111Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage112; it has no fields to write. */
final class LogMessage112Encoder implements pa.d {
    static final LogMessage112Encoder INSTANCE = new LogMessage112Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage113; it has no fields to write. */
final class LogMessage113Encoder implements pa.d {
    static final LogMessage113Encoder INSTANCE = new LogMessage113Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage116; it has no fields to write. */
final class ChatListAdapter implements pa.d {
    static final ChatListAdapter INSTANCE = new ChatListAdapter();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage117; it has no fields to write. */
final class LogMessage117Encoder implements pa.d {
    static final LogMessage117Encoder INSTANCE = new LogMessage117Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes WalletState; it has no fields to write. */
final class WalletStateEncoder implements pa.d {
    static final WalletStateEncoder INSTANCE = new WalletStateEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage119; it has no fields to write. */
final class LogMessage119Encoder implements pa.d {
    static final LogMessage119Encoder INSTANCE = new LogMessage119Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage120; it has no fields to write. */
final class LogMessage120Encoder implements pa.d {
    static final LogMessage120Encoder INSTANCE = new LogMessage120Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage121; it has no fields to write. */
final class LogMessage121Encoder implements pa.d {
    static final LogMessage121Encoder INSTANCE = new LogMessage121Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage122; it has no fields to write. */
final class LogMessage122Encoder implements pa.d {
    static final LogMessage122Encoder INSTANCE = new LogMessage122Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage123; it has no fields to write. */
final class LogMessage123Encoder implements pa.d {
    static final LogMessage123Encoder INSTANCE = new LogMessage123Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage125; it has no fields to write. */
final class LogMessage125Encoder implements pa.d {
    static final LogMessage125Encoder INSTANCE = new LogMessage125Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage126; it has no fields to write. */
final class MessageListView implements pa.d {
    static final MessageListView INSTANCE = new MessageListView();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage127; it has no fields to write. */
final class LogMessage127Encoder implements pa.d {
    static final LogMessage127Encoder INSTANCE = new LogMessage127Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage128; it has no fields to write. */
final class LogMessage128Encoder implements pa.d {
    static final LogMessage128Encoder INSTANCE = new LogMessage128Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes WalletManager; it has no fields to write. */
final class WalletManagerEncoder implements pa.d {
    static final WalletManagerEncoder INSTANCE = new WalletManagerEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage129; it has no fields to write. */
final class LogMessage129Encoder implements pa.d {
    static final LogMessage129Encoder INSTANCE = new LogMessage129Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage130; it has no fields to write. */
final class LogMessage130Encoder implements pa.d {
    static final LogMessage130Encoder INSTANCE = new LogMessage130Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage131; it has no fields to write. */
final class LogMessage131Encoder implements pa.d {
    static final LogMessage131Encoder INSTANCE = new LogMessage131Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage132; it has no fields to write. */
final class LogMessage132Encoder implements pa.d {
    static final LogMessage132Encoder INSTANCE = new LogMessage132Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage133; it has no fields to write. */
final class LogMessage133Encoder implements pa.d {
    static final LogMessage133Encoder INSTANCE = new LogMessage133Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage134; it has no fields to write. */
final class LogMessage134Encoder implements pa.d {
    static final LogMessage134Encoder INSTANCE = new LogMessage134Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage135; it has no fields to write. */
final class LogMessage135Encoder implements pa.d {
    static final LogMessage135Encoder INSTANCE = new LogMessage135Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage136; it has no fields to write. */
final class LogMessage136Encoder implements pa.d {
    static final LogMessage136Encoder INSTANCE = new LogMessage136Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage137; it has no fields to write. */
final class LogMessage137Encoder implements pa.d {
    static final LogMessage137Encoder INSTANCE = new LogMessage137Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage139; it has no fields to write. */
final class LogMessage139Encoder implements pa.d {
    static final LogMessage139Encoder INSTANCE = new LogMessage139Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage140; it has no fields to write. */
final class LogMessage140Encoder implements pa.d {
    static final LogMessage140Encoder INSTANCE = new LogMessage140Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage141; it has no fields to write. */
final class LogMessage141Encoder implements pa.d {
    static final LogMessage141Encoder INSTANCE = new LogMessage141Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage142; it has no fields to write. */
final class LogMessage142Encoder implements pa.d {
    static final LogMessage142Encoder INSTANCE = new LogMessage142Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage143; it has no fields to write. */
final class LogMessage143Encoder implements pa.d {
    static final LogMessage143Encoder INSTANCE = new LogMessage143Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage144; it has no fields to write. */
final class LogMessage144Encoder implements pa.d {
    static final LogMessage144Encoder INSTANCE = new LogMessage144Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage145; it has no fields to write. */
final class LogMessage145Encoder implements pa.d {
    static final LogMessage145Encoder INSTANCE = new LogMessage145Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage146; it has no fields to write. */
final class LogMessage146Encoder implements pa.d {
    static final LogMessage146Encoder INSTANCE = new LogMessage146Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage147; it has no fields to write. */
final class LogMessage147Encoder implements pa.d {
    static final LogMessage147Encoder INSTANCE = new LogMessage147Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage148; it has no fields to write. */
final class LogMessage148Encoder implements pa.d {
    static final LogMessage148Encoder INSTANCE = new LogMessage148Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage149; it has no fields to write. */
final class LogMessage149Encoder implements pa.d {
    static final LogMessage149Encoder INSTANCE = new LogMessage149Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage150; it has no fields to write. */
final class LogMessage150Encoder implements pa.d {
    static final LogMessage150Encoder INSTANCE = new LogMessage150Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage151; it has no fields to write. */
final class LogMessage151Encoder implements pa.d {
    static final LogMessage151Encoder INSTANCE = new LogMessage151Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage152; it has no fields to write. */
final class LogMessage152Encoder implements pa.d {
    static final LogMessage152Encoder INSTANCE = new LogMessage152Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage153; it has no fields to write. */
final class LogMessage153Encoder implements pa.d {
    static final LogMessage153Encoder INSTANCE = new LogMessage153Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage154; it has no fields to write. */
final class LogMessage154Encoder implements pa.d {
    static final LogMessage154Encoder INSTANCE = new LogMessage154Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage155; it has no fields to write. */
final class LogMessage155Encoder implements pa.d {
    static final LogMessage155Encoder INSTANCE = new LogMessage155Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage156; it has no fields to write. */
final class LogMessage156Encoder implements pa.d {
    static final LogMessage156Encoder INSTANCE = new LogMessage156Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage157; it has no fields to write. */
final class LogMessage157Encoder implements pa.d {
    static final LogMessage157Encoder INSTANCE = new LogMessage157Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage158; it has no fields to write. */
final class LogMessage158Encoder implements pa.d {
    static final LogMessage158Encoder INSTANCE = new LogMessage158Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage159; it has no fields to write. */
final class LogMessage159Encoder implements pa.d {
    static final LogMessage159Encoder INSTANCE = new LogMessage159Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes DeltaComponent; it has no fields to write. */
final class DeltaComponentEncoder implements pa.d {
    static final DeltaComponentEncoder INSTANCE = new DeltaComponentEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes ThirdComponent; it has no fields to write. */
final class ThirdComponentEncoder implements pa.d {
    static final ThirdComponentEncoder INSTANCE = new ThirdComponentEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes EpsilonComponent; it has no fields to write. */
final class EpsilonComponentEncoder implements pa.d {
    static final EpsilonComponentEncoder INSTANCE = new EpsilonComponentEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes ZetaComponent; it has no fields to write. */
final class ZetaComponentEncoder implements pa.d {
    static final ZetaComponentEncoder INSTANCE = new ZetaComponentEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes QuadInts; it has no fields to write. */
final class QuadIntsEncoder implements pa.d {
    static final QuadIntsEncoder INSTANCE = new QuadIntsEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes TaggedRecord; it has no fields to write. */
final class TaggedRecordEncoder implements pa.d {
    static final TaggedRecordEncoder INSTANCE = new TaggedRecordEncoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage160; it has no fields to write. */
final class LogMessage160Encoder implements pa.d {
    static final LogMessage160Encoder INSTANCE = new LogMessage160Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}

/** Encodes LogMessage161; it has no fields to write. */
final class LogMessage161Encoder implements pa.d {
    static final LogMessage161Encoder INSTANCE = new LogMessage161Encoder();

    @Override
    public void a(Object obj, Object context) {
    }
}
