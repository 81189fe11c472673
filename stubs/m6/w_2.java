package m6;

/** Stands for the cast library's device client (not served here), a client of the cast service. */
public class w_2 extends t6.d {
}
