/*
 * Keeps one lazily made InstanceCache and reads FirelogLogger values from it for a given
 * LoggingOptions. createDefault checks two flag bits and then goes through create with a
 * no-argument LoggingOptions.
 */
package app.model;

import app.messaging.InstanceCache;

public abstract class FirelogEventFactory {

  /**
   * Null until the first create call, which makes it inside the class lock.
   */
  public static InstanceCache cache;

  public  static synchronized FirelogLogger create(LoggingOptions loggingOptions) {
    // Both methods are static synchronized on the same class object, so only one caller can make
    // the cache, and later calls reuse it.
    if (cache == null) {
      cache = new InstanceCache(3);
    }
    
    return (FirelogLogger)  cache.get(loggingOptions);
  }

  public static synchronized FirelogLogger createDefault() {
    // Bit 1: enableFirelog set, bit 2: firelogEventType set.
    byte flags = 1 | 2;
    // flags is the constant 3 with both bits set, so this test holds and the call returns here.
    if (flags == 3) return create(
      new LoggingOptions()
    );

    // Each clear bit appends its name. For example, flags 1 would yield "Missing required
    // properties: firelogEventType".
    StringBuilder sb = new StringBuilder();
    if ((flags & 0x1) == 0) {
      sb.append(" enableFirelog");
    }

    if ((flags & 0x2) == 0) {
      sb.append(" firelogEventType");
    }

    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
  }
}
