/*
 * A one-method sink that takes a message of any object type.
 */
package logging;

public interface MessageLogger {
    void log(Object message);
}
