package com.lorretec;

/**
 * Type tests and text checks of a stream event.
 */
public interface StreamEventType {
    boolean isStartElement();

    boolean isEndElement();

    boolean isEndDocument();

    boolean isCharacters();

    /**
     * Location numbers may be -1 where the position is not known.
     */
    Location getLocation();

    void checkElementText();

    void checkTextContent();
}
