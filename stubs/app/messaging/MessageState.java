package app.messaging;

/** Stands for the library's message state that a {@link app.model.ProtoVisitor} is handed. */
public class MessageState {
}
