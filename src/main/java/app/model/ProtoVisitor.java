/*
 * Callback interface with one method that receives a MessageState to visit.
 */
package app.model;

import app.messaging.MessageState;

public interface ProtoVisitor
{
    void visit(MessageState state);
}
