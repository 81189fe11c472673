package w9;

/** Stands for Firebase's ComponentFactory under the name the app's hubs use: {@code R0} is create. */
public interface d {
    Object R0(c8.o7_2 container);
}
