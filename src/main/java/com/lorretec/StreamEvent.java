/*
 * Base for stream parser events that identify their kind by an integer code and act as their own
 * Location. The kind tests compare that code with fixed values, and the location always reports
 * line and column -1. Subclasses supply writeTo, which toString uses to render the event as text.
 */
package com.lorretec;

import java.io.IOException;
import java.io.StringWriter;

public abstract class StreamEvent implements StreamEventType, Location {
    public int kind;

    public StreamEvent() {
        // The default of -1 matches none of the kind tests.
        this.kind = -1;
    }

    public StreamEvent(int i) {
        this.kind = i;
    }

    public abstract void writeTo(StringWriter sw) throws IOException;

    @Override
    final public int getColumnNumber() {
        return -1;
    }

    @Override
    final public int getLineNumber() {
        return -1;
    }

    @Override
    final public boolean isStartElement() {
        return this.kind == 1;
    }

    @Override
    final public boolean isEndElement() {
        return this.kind == 2;
    }

    @Override
    final public boolean isEndDocument() {
        return this.kind == 8;
    }

    @Override
    final public boolean isCharacters() {
        return this.kind == 4;
    }


    @Override
    public final String toString() {

        // An IOException from writeTo is wrapped and then caught along with any StreamException,
        // so toString returns whatever was written so far plus an error marker instead of
        // throwing.
        StringWriter sw = new StringWriter(64);
        try {
            try {
                this.writeTo(sw);
            } catch (IOException e) {
                throw new StreamException(e);
            }
        } catch (StreamException e) {
            sw.write("[ERROR: ");
            sw.write(e.toString());
            sw.write("]");
        }

        return sw.toString();
    }

    @Override
    final public Location getLocation() {
        return this;
    }

    @Override
    final public void checkElementText() {
        EventChecks.throwUnsupported(this);
    }

    @Override
    final public void checkTextContent() {
        EventChecks.throwUnsupported(this);
    }
}
