package p4;

import java.util.List;

/**
 * Stands for media3-session's PlayerWrapper under its renamed members: the player commands a
 * controller's request is turned into. {@code x0} sets the media items.
 */
public interface g1_2 {
    void x0(List items);

    void B0();

    void c();

    void g0();

    void C0();

    void L0();

    void U();

    void E();

    void J0();

    void H0();

    void L();

    void b();

    void G();

    void stop();

    void c0();

    void v();
}
