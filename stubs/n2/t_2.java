package n2;

/** Stands for media3's AudioRendererEventListener, the receiver of an audio renderer's events. */
public interface t_2 {
}
