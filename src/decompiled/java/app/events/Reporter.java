/*
 * Contract for something that exposes a text label and accepts messages.
 */
package app.events;

import messages.Message;

public interface Reporter {
    String getLabel();

    void accept(Message message);
}
