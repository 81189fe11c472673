/*
 * Int-tagged instances of one type, with two jobs. configure hands a fixed list of model classes,
 * each with the shared INSTANCE of an encoder, to the config.a call of the object it receives.
 * apply_2 casts its argument to byte[]. The constants ONE, TWO and THREE and the lazily made
 * instance differ only in value, which is read only by apply_2's switch. configure uses no field,
 * so any instance yields the same pairs. Callers must run ensureInstance before reading instance,
 * or they get null.
 */
package app.model;

public final class LogEncoders implements o5.e_2 {
  /**
   * Fixed at class initialisation with values 1, 2 and 3. Only 2 has a case label in apply_2; 1
   * and 3 fall to the code after the switch.
   */
  public static final LogEncoders ONE = new LogEncoders(1);
  public static final LogEncoders TWO = new LogEncoders(2);
  public static final LogEncoders THREE = new LogEncoders(3);

  /**
   * Null until ensureInstance first runs. After that it holds an object with value 0, which also
   * takes the path after the switch in apply_2.
   */
  public static LogEncoders instance;

  /**
   * Set once in the constructor and final afterwards. The values used here are 0, 1, 2 and 3, and
   * only apply_2 reads them.
   */
  public final int value;

  /**
   * Takes any int with no range check. Every value other than 2 takes the same path in apply_2 as
   * 0, 1 and 3.
   */
  public LogEncoders(int v) {
    value = v;
  }

  /**
   * Static synchronized, so the lock is the LogEncoders class object. Concurrent first calls
   * therefore create only one instance, and any later call finds instance non-null and does
   * nothing.
   */
  public static synchronized void ensureInstance() {
    if (instance == null) {
      instance = new LogEncoders(0);
    }
  }

  /**
   * Makes one config.a call per line, always passing a class literal first and an encoder's
   * INSTANCE second, in the fixed order written. config must be non-null, or the first call throws
   * NullPointerException. Only the two arguments on a line link a class to its encoder; names do
   * not, so several classes take encoders with unrelated names. To add a class, add a line with
   * its class literal and the INSTANCE of its encoder.
   */
  public void configure(qa.a_2 config) {
    // Most lines in this first block pair a LOT-prefixed class with an encoder named after it. The
    // exceptions are LOTAsset, LOTAssetGroup and ShapeLayer, which take ChainRegistrar instances;
    // LOTCharacterBitmap, which takes FrameTimingEncoder; and LOTValue, which takes ChatListView's
    // INSTANCE.
    config.a(LOTLayerModel.class, LOTLayerModelEncoder.INSTANCE);
    config.a(LOTMarker.class, LOTMarkerEncoder.INSTANCE);
    config.a(LOTAsset.class, ChainRegistrar1.INSTANCE);
    config.a(LOTCharacter.class, LOTCharacterEncoder.INSTANCE);
    config.a(LOTAssetGroup.class, ChainRegistrar9.INSTANCE);
    config.a(LOTCharacterGroup.class, LOTCharacterGroupEncoder.INSTANCE);
    // FrameTimingEncoder is shown in this document. Its static chain covers 1 through 5, and its a
    // method throws ClassCastException for any non-null object.
    config.a(LOTCharacterBitmap.class, FrameTimingEncoder.INSTANCE);
    config.a(LOTAssetBitmap.class, LOTAssetBitmapEncoder.INSTANCE);
    config.a(LOTCompositionContainer.class, LOTCompositionContainerEncoder.INSTANCE);
    config.a(ShapeLayer.class, ChainRegistrar12.INSTANCE);
    config.a(LOTLayerGroup.class, LOTLayerGroupEncoder.INSTANCE);
    config.a(KeyPathElementProxy.class, KeyPathElementProxyEncoder.INSTANCE);
    config.a(LOTKeyPath.class, LOTKeyPathEncoder.INSTANCE);
    config.a(LOTValueCallback.class, LOTValueCallbackEncoder.INSTANCE);
    config.a(LOTAnimatedTransformModel.class, LOTAnimatedTransformModelEncoder.INSTANCE);
    config.a(LOTValue.class, ChatListView.INSTANCE);
    // From here, LogMessage1 through LogMessage161 each appear exactly once, in ascending number.
    // Other model classes such as LocaleInfo, AbstractEntry, TextLogLine and ScanResult are placed
    // between them. Keeping that order makes a missing or repeated number easy to spot.
    config.a(LogMessage1.class, ProtoMessageSchema6.INSTANCE);
    config.a(LogMessage2.class, LogMessage2Encoder.INSTANCE);
    config.a(LogMessage3.class, LogMessage3Encoder.INSTANCE);
    config.a(LogMessage4.class, LogMessage4Encoder.INSTANCE);
    config.a(LogMessage5.class, LogMessage5Encoder.INSTANCE);
    config.a(LogMessage6.class, LogMessage6Encoder.INSTANCE);
    config.a(LogMessage7.class, LogMessage7Encoder.INSTANCE);
    config.a(LocaleInfo.class, LocaleInfoEncoder.INSTANCE);
    config.a(LogMessage8.class, LogMessage8Encoder.INSTANCE);
    config.a(LogMessage9.class, LogMessage9Encoder.INSTANCE);
    config.a(LogMessage10.class, LogMessage10Encoder.INSTANCE);
    config.a(LogMessage11.class, LogMessage11Encoder.INSTANCE);
    config.a(LogMessage12.class, LogMessage12Encoder.INSTANCE);
    config.a(AbstractEntry.class, AbstractEntryEncoder.INSTANCE);
    config.a(LogMessage13.class, LogMessage13Encoder.INSTANCE);
    config.a(LogMessage14.class, LogMessage14Encoder.INSTANCE);
    config.a(LogMessage15.class, LogMessage15Encoder.INSTANCE);
    config.a(LogMessage16.class, LogMessage16Encoder.INSTANCE);
    // Here and on the next line, the second argument is a schema type rather than an encoder named
    // after the class. The line still holds one class paired with one INSTANCE.
    config.a(LogMessage17.class, ProtoMessageSchema7.INSTANCE);
    config.a(LogMessage18.class, ProtoTypeSchema7.INSTANCE);
    config.a(LogMessage19.class, LogMessage19Encoder.INSTANCE);
    config.a(LogMessage20.class, LogMessage20Encoder.INSTANCE);
    config.a(LogMessage21.class, LogMessage21Encoder.INSTANCE);
    config.a(LogMessage22.class, LogMessage22Encoder.INSTANCE);
    config.a(LogMessage23.class, LogMessage23Encoder.INSTANCE);
    config.a(LogMessage24.class, LogMessage24Encoder.INSTANCE);
    config.a(LogMessage25.class, LogMessage25Encoder.INSTANCE);
    config.a(LogMessage26.class, ChainRegistrar4.INSTANCE);
    config.a(LogMessage27.class, LogMessage27Encoder.INSTANCE);
    config.a(LogMessage28.class, LogMessage28Encoder.INSTANCE);
    config.a(LogMessage29.class, ChainRegistrar14.INSTANCE);
    config.a(LogMessage30.class, ChainRegistrar7.INSTANCE);
    config.a(LogMessage31.class, LogMessage31Encoder.INSTANCE);
    config.a(LogMessage32.class, LogMessage32Encoder.INSTANCE);
    config.a(LogMessage33.class, LogMessage33Encoder.INSTANCE);
    config.a(TextLogLine.class, TextLogLineEncoder.INSTANCE);
    config.a(LogMessage34.class, LogMessage34Encoder.INSTANCE);
    config.a(LogMessage35.class, LogMessage35Encoder.INSTANCE);
    config.a(AbstractMessage.class, AbstractMessageEncoder.INSTANCE);
    config.a(LogMessage36.class, LogMessage36Encoder.INSTANCE);
    config.a(LogMessage37.class, LogMessage37Encoder.INSTANCE);
    config.a(Callback.class, CallbackEncoder.INSTANCE);
    config.a(LogMessage38.class, LogMessage38Encoder.INSTANCE);
    config.a(LogMessage39.class, LogMessage39Encoder.INSTANCE);
    config.a(LogMessage40.class, LogMessage40Encoder.INSTANCE);
    config.a(LogMessage41.class, LogMessage41Encoder.INSTANCE);
    config.a(LogMessage42.class, LogMessage42Encoder.INSTANCE);
    config.a(ExtraComponent.class, ExtraComponentEncoder.INSTANCE);
    // ViewClickListener and ResultCallback2 are paired with ProtoFieldSchema1 and
    // ProtoMessageSchema1, so names alone do not show which encoder serves a class.
    config.a(ViewClickListener.class, ProtoFieldSchema1.INSTANCE);
    config.a(ResultCallback2.class, ProtoMessageSchema1.INSTANCE);
    config.a(LogMessage43.class, LogMessage43Encoder.INSTANCE);
    config.a(LogMessage44.class, LogMessage44Encoder.INSTANCE);
    config.a(LogMessage45.class, ProtoTypeSchema1.INSTANCE);
    config.a(LogMessage46.class, LogMessage46Encoder.INSTANCE);
    config.a(LogMessage47.class, LogMessage47Encoder.INSTANCE);
    config.a(LogMessage48.class, LogMessage48Encoder.INSTANCE);
    config.a(LogMessage49.class, LogMessage49Encoder.INSTANCE);
    config.a(LogMessage50.class, LogMessage50Encoder.INSTANCE);
    config.a(LogMessage51.class, LogMessage51Encoder.INSTANCE);
    config.a(LogMessage52.class, LogMessage52Encoder.INSTANCE);
    config.a(LogMessage53.class, LogMessage53Encoder.INSTANCE);
    config.a(LogMessage54.class, LogMessage54Encoder.INSTANCE);
    config.a(LogMessage55.class, ProtoFieldSchema2.INSTANCE);
    config.a(LogMessage56.class, ProtoMessageSchema2.INSTANCE);
    config.a(LogMessage57.class, LogMessage57Encoder.INSTANCE);
    config.a(LogMessage58.class, LogMessage58Encoder.INSTANCE);
    config.a(LogMessage59.class, SpringAnimator.INSTANCE);
    config.a(LogMessage60.class, LogMessage60Encoder.INSTANCE);
    config.a(LogMessage61.class, LogMessage61Encoder.INSTANCE);
    config.a(LogMessage62.class, LogMessage62Encoder.INSTANCE);
    config.a(LogMessage63.class, LogMessage63Encoder.INSTANCE);
    config.a(LogMessage64.class, LogMessage64Encoder.INSTANCE);
    config.a(LogMessage65.class, LogMessage65Encoder.INSTANCE);
    config.a(LogMessage66.class, LogMessage66Encoder.INSTANCE);
    config.a(LogMessage67.class, ChainRegistrar5.INSTANCE);
    config.a(LogMessage68.class, LogMessage68Encoder.INSTANCE);
    config.a(LogMessage69.class, LogMessage69Encoder.INSTANCE);
    config.a(LogMessage70.class, LogMessage70Encoder.INSTANCE);
    config.a(LogMessage71.class, LogMessage71Encoder.INSTANCE);
    config.a(LogMessage72.class, LogMessage72Encoder.INSTANCE);
    config.a(LogMessage73.class, LogMessage73Encoder.INSTANCE);
    // ScanResultEncoder, shown in this document, has a static chain covering 1, 2 and 3.
    config.a(ScanResult.class, ScanResultEncoder.INSTANCE);
    config.a(LogMessage74.class, LogMessage74Encoder.INSTANCE);
    config.a(LogMessage75.class, LogMessage75Encoder.INSTANCE);
    config.a(LogMessage76.class, LogMessage76Encoder.INSTANCE);
    config.a(LogMessage77.class, LogMessage77Encoder.INSTANCE);
    config.a(LogMessage78.class, LogMessage78Encoder.INSTANCE);
    config.a(LogMessage79.class, LogMessage79Encoder.INSTANCE);
    config.a(LogMessage80.class, LogMessage80Encoder.INSTANCE);
    config.a(LogMessage81.class, LogMessage81Encoder.INSTANCE);
    config.a(LogMessage82.class, LogMessage82Encoder.INSTANCE);
    config.a(LogMessage83.class, LogMessage83Encoder.INSTANCE);
    config.a(LogMessage84.class, LogMessage84Encoder.INSTANCE);
    config.a(LogMessage85.class, LogMessage85Encoder.INSTANCE);
    config.a(LogMessage86.class, LogMessage86Encoder.INSTANCE);
    config.a(LogMessage87.class, LogMessage87Encoder.INSTANCE);
    config.a(LogMessage88.class, LogMessage88Encoder.INSTANCE);
    config.a(LogMessage89.class, LogMessage89Encoder.INSTANCE);
    config.a(LogMessage90.class, LogMessage90Encoder.INSTANCE);
    config.a(LogMessage91.class, LogMessage91Encoder.INSTANCE);
    config.a(LogMessage92.class, LogMessage92Encoder.INSTANCE);
    config.a(LogMessage93.class, LogMessage93Encoder.INSTANCE);
    config.a(LogMessage94.class, LogMessage94Encoder.INSTANCE);
    config.a(LogMessage95.class, LogMessage95Encoder.INSTANCE);
    config.a(LogMessage96.class, LogMessage96Encoder.INSTANCE);
    config.a(LogMessage97.class, LogMessage97Encoder.INSTANCE);
    config.a(LogMessage98.class, LogMessage98Encoder.INSTANCE);
    config.a(LogMessage99.class, LogMessage99Encoder.INSTANCE);
    config.a(LogMessage100.class, ProtoMessageSchema8.INSTANCE);
    config.a(LogMessage101.class, ProtoFieldSchema8.INSTANCE);
    // ModelOptionsEncoder, shown in this document, has the shortest chain of those here: only 1
    // and 2.
    config.a(ModelOptions.class, ModelOptionsEncoder.INSTANCE);
    config.a(LogMessage102.class, LogMessage102Encoder.INSTANCE);
    config.a(LogMessage103.class, LogMessage103Encoder.INSTANCE);
    config.a(LogMessage104.class, ChainRegistrar11.INSTANCE);
    config.a(LogMessage105.class, LogMessage105Encoder.INSTANCE);
    config.a(LogMessage106.class, ChainRegistrar3.INSTANCE);
    config.a(LogMessage107.class, LogMessage107Encoder.INSTANCE);
    config.a(LogMessage108.class, LogMessage108Encoder.INSTANCE);
    config.a(LogMessage109.class, LogMessage109Encoder.INSTANCE);
    config.a(LogMessage110.class, LogMessage110Encoder.INSTANCE);
    config.a(LogMessage111.class, LogMessage111Encoder.INSTANCE);
    config.a(LogMessage112.class, LogMessage112Encoder.INSTANCE);
    config.a(LogMessage113.class, LogMessage113Encoder.INSTANCE);
    // LandmarkEncoder's chain lists 1, 2, 4, 5 and 6, with 3 absent.
    config.a(Landmark.class, LandmarkEncoder.INSTANCE);
    config.a(LogMessage114.class, ChainRegistrar6.INSTANCE);
    config.a(LogMessage115.class, ChainRegistrar13.INSTANCE);
    config.a(LogMessage116.class, ChatListAdapter.INSTANCE);
    config.a(LogMessage117.class, LogMessage117Encoder.INSTANCE);
    config.a(LogMessage118.class, ChainRegistrar2.INSTANCE);
    config.a(WalletState.class, WalletStateEncoder.INSTANCE);
    // ImageInfoEncoder's chain runs from 1 through 8.
    config.a(ImageInfo.class, ImageInfoEncoder.INSTANCE);
    config.a(LogMessage119.class, LogMessage119Encoder.INSTANCE);
    config.a(LogMessage120.class, LogMessage120Encoder.INSTANCE);
    config.a(LogMessage121.class, LogMessage121Encoder.INSTANCE);
    config.a(LogMessage122.class, LogMessage122Encoder.INSTANCE);
    config.a(LogMessage123.class, LogMessage123Encoder.INSTANCE);
    config.a(LogMessage124.class, ChainRegistrar10.INSTANCE);
    config.a(LogMessage125.class, LogMessage125Encoder.INSTANCE);
    config.a(LogMessage126.class, MessageListView.INSTANCE);
    config.a(LogMessage127.class, LogMessage127Encoder.INSTANCE);
    config.a(LogMessage128.class, LogMessage128Encoder.INSTANCE);
    config.a(WalletManager.class, WalletManagerEncoder.INSTANCE);
    config.a(LogMessage129.class, LogMessage129Encoder.INSTANCE);
    config.a(LogMessage130.class, LogMessage130Encoder.INSTANCE);
    config.a(LogMessage131.class, LogMessage131Encoder.INSTANCE);
    config.a(LogMessage132.class, LogMessage132Encoder.INSTANCE);
    config.a(LogMessage133.class, LogMessage133Encoder.INSTANCE);
    config.a(LogMessage134.class, LogMessage134Encoder.INSTANCE);
    // BarcodeEncoder's chain covers 1 through 4.
    config.a(Barcode.class, BarcodeEncoder.INSTANCE);
    config.a(LogMessage135.class, LogMessage135Encoder.INSTANCE);
    config.a(LogMessage136.class, LogMessage136Encoder.INSTANCE);
    config.a(LogMessage137.class, LogMessage137Encoder.INSTANCE);
    config.a(LogMessage138.class, ProtoTypeSchema8.INSTANCE);
    config.a(LogMessage139.class, LogMessage139Encoder.INSTANCE);
    config.a(LogMessage140.class, LogMessage140Encoder.INSTANCE);
    config.a(LogMessage141.class, LogMessage141Encoder.INSTANCE);
    config.a(LogMessage142.class, LogMessage142Encoder.INSTANCE);
    config.a(LogMessage143.class, LogMessage143Encoder.INSTANCE);
    config.a(LogMessage144.class, LogMessage144Encoder.INSTANCE);
    config.a(LogMessage145.class, LogMessage145Encoder.INSTANCE);
    config.a(LogMessage146.class, LogMessage146Encoder.INSTANCE);
    config.a(LogMessage147.class, LogMessage147Encoder.INSTANCE);
    // DetectionEventEncoder's chain covers 1 through 6.
    config.a(DetectionEvent.class, DetectionEventEncoder.INSTANCE);
    config.a(LogMessage148.class, LogMessage148Encoder.INSTANCE);
    config.a(LogMessage149.class, LogMessage149Encoder.INSTANCE);
    config.a(LogMessage150.class, LogMessage150Encoder.INSTANCE);
    config.a(LogMessage151.class, LogMessage151Encoder.INSTANCE);
    config.a(LogMessage152.class, LogMessage152Encoder.INSTANCE);
    config.a(LogMessage153.class, LogMessage153Encoder.INSTANCE);
    config.a(LogMessage154.class, LogMessage154Encoder.INSTANCE);
    config.a(LogMessage155.class, LogMessage155Encoder.INSTANCE);
    config.a(LogMessage156.class, LogMessage156Encoder.INSTANCE);
    config.a(LogMessage157.class, LogMessage157Encoder.INSTANCE);
    config.a(LogMessage158.class, LogMessage158Encoder.INSTANCE);
    config.a(LogMessage159.class, LogMessage159Encoder.INSTANCE);
    config.a(DeltaComponent.class, DeltaComponentEncoder.INSTANCE);
    config.a(ThirdComponent.class, ThirdComponentEncoder.INSTANCE);
    config.a(EpsilonComponent.class, EpsilonComponentEncoder.INSTANCE);
    config.a(ZetaComponent.class, ZetaComponentEncoder.INSTANCE);
    config.a(QuadInts.class, QuadIntsEncoder.INSTANCE);
    config.a(TaggedRecord.class, TaggedRecordEncoder.INSTANCE);
    // SegmenterOptionsEncoder casts its first argument to ResultHolder. Pairing it with any other
    // class would make a non-ResultHolder object fail that cast with ClassCastException.
    config.a(ResultHolder.class, SegmenterOptionsEncoder.INSTANCE);
    config.a(LogMessage160.class, LogMessage160Encoder.INSTANCE);
    config.a(LogMessage161.class, LogMessage161Encoder.INSTANCE);
  }

  /**
   * Returns obj cast to byte[]. null comes back as null, and any object that is not a byte[]
   * raises ClassCastException.
   */
  @Override
  public Object apply_2(Object obj) {
    // The case for 2 and the path after the switch make the same cast. For example, TWO and ONE
    // return the same array for the same input.
    switch (value) {
      case 2:
        return (byte[]) obj;
    }

    return (byte[]) obj;
  }
}
