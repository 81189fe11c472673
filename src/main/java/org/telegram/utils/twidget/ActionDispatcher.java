/*
 * Runs one fixed call for each of four callback interfaces, chosen by the integer given at
 * construction. Every callback reads the same type value, and a value a callback does not list
 * falls to its default branch. The class keeps no state besides that integer, so the constructor
 * and type the caller picks set its whole behaviour.
 */
package org.telegram.utils.twidget;

import android.media.AudioRecordingConfiguration;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.common.util.concurrent.Futures;

import java.util.List;

import p4.a1_2;
import p4.d0_2;
import p4.g1_2;
import p4.i1_2;
import p4.m1_2;
import p4.q_2;
import p4.u_2;
import p4.v;
import p4.z0_2;

public final class ActionDispatcher implements p4.c0_2, a1_2, h2.k_2, z0_2
{
  // Selects which action each callback performs.
  public final int type;

  /**
   * Every type value, 20 and the default alike, passes items to player.x0; caller is not read.
   */
  @Override
  public void a(g1_2 player, v caller, List items) {
    switch (type) {
    case 20:
      player.x0(items);
      return;
    default:
      player.x0(items);
    }
  }

  /**
   * The cast to g1_2 comes before any call, so a target of another class throws
   * ClassCastException. Type values not listed here, such as 10 or 20, run v().
   */
  @Override
  public void accept(Object target) {
    switch (type) {
    case 7:
      ((g1_2) target).B0();
      return;
    case 8:
      ((g1_2) target).c();
      return;
    case 9:
      ((g1_2) target).g0();
      return;
    case 11:
      ((g1_2) target).C0();
      return;
    case 12:
      ((g1_2) target).L0();
      return;
    case 13:
      ((g1_2) target).U();
      return;
    case 14:
      ((g1_2) target).E();
      return;
    case 16:
      ((g1_2) target).J0();
      return;
    case 17:
      ((g1_2) target).H0();
      return;
    case 19:
      ((g1_2) target).L();
      return;
    case 27:
      ((g1_2) target).b();
      return;
    case 25:
        ((g1_2) target).G();
        return;
    case 23:
        ((g1_2) target).stop();
        return;
    case 24:
        ((g1_2) target).c0();
        return;
    default:
        ((g1_2) target).v();
        return;
    }
  }

  /**
   * Only type 3 forwards value to callback.c. Other types just call getClass, which throws
   * NullPointerException when callback is null.
   */
  @Override
  public void c(u_2 callback, int value) throws RemoteException {
    switch (type) {
    case 2:
      callback.getClass();
      return;
    case 3:
      callback.c(value);
      return;
    default:
      callback.getClass();
    }
  }

  /**
   * Only types 10 and 18 return a value. Every other type checks owner for null through getClass
   * and then throws ClassCastException.
   */
  @Override
  public Object g(d0_2 owner, v caller, int value) {
    switch (type) {
    case 10:
      return owner.n(caller);
    case 26:
      owner.getClass();
      throw new ClassCastException();
    case 22:
      owner.getClass();
      throw new ClassCastException();

    case 18:
      // handler is read before owner.s(caller) runs, so the later getClass check sees e as it was
      // before that call.
      sb.a_2 handler = owner.e;
      owner.s(caller);
      handler.getClass();

      // The returned future is already complete and holds new m1_2(-6).
      return Futures.immediateFuture(new m1_2(-6));
    case 6:
      owner.getClass();
      throw new ClassCastException();
    case 15:
      owner.getClass();
      throw new ClassCastException();
    case 5:
      owner.getClass();
      throw new ClassCastException();
    default:
      owner.getClass();
      throw new ClassCastException();
    }
  }

  public ActionDispatcher(int type) {
    this.type = type;
  }

  /**
   * A null value passes through the cast; a non-null value of another class throws
   * ClassCastException.
   */
  public static AudioRecordingConfiguration asRecordingConfiguration(Object value) {
    return (AudioRecordingConfiguration) value;
  }

  /**
   * type is taken from the last argument alone.
   */
  public ActionDispatcher(String pathRemainder, int method_, int extra, q_2 mappingCreator, int anInt) {
    this.type = anInt;
  }
  public ActionDispatcher(Object source, int type) {
    this.type = type;
  }

  /**
   * Fixes type at 10, so g on this instance returns owner.n(caller).
   */
  public ActionDispatcher(boolean flag, i1_2 callback, Bundle rootHintsCopy) {
    this.type = 10;
  }
  public ActionDispatcher(String str, int type, Object arg)
  {
    super();
    this.type = type;
  }
}
