package org.telegram.messenger;

/** Twin of {@link FileLog}. */
public class FileLogger extends FileLog {
}
