package axml;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import app.ads.bridge.IntPairBuffer;
import feedback.FeedbackCallback;

/**
 * Pull parser for binary XML (an APK's AndroidManifest.xml). Events as in XmlPullParser: 1 end of
 * document, 2 start tag, 3 end tag. attributes holds five ints per attribute of the current start
 * tag: namespace, name, raw string, value type and value data.
 */
public final class AxmlParser {
    public boolean started;
    public IntPairBuffer namespaces;
    public int event;
    public int line;
    public int[] attributes;
    public FeedbackCallback reader;
    public StringBlock strings;

    /** The file's string pool. */
    public static final class StringBlock {
        private final ByteBuffer data;
        private final int stringsStart;
        private final boolean utf8;

        StringBlock(ByteBuffer body) {
            data = body;
            // Offsets are counted from the chunk start, which lies 8 bytes before the body.
            stringsStart = body.getInt(12) - 8;
            utf8 = (body.getInt(8) & 0x100) != 0;
        }

        public String getString(int index) {
            if (index < 0) {
                return null;
            }
            int pos = stringsStart + data.getInt(20 + index * 4);
            if (utf8) {
                pos += (data.get(pos) & 0x80) != 0 ? 2 : 1;
                int length = data.get(pos) & 0xFF;
                if ((length & 0x80) != 0) {
                    length = ((length & 0x7F) << 8) | (data.get(pos + 1) & 0xFF);
                    pos++;
                }
                return new String(data.array(), pos + 1, length, StandardCharsets.UTF_8);
            }
            int length = data.getShort(pos) & 0xFFFF;
            if ((length & 0x8000) != 0) {
                length = ((length & 0x7FFF) << 16) | (data.getShort(pos + 2) & 0xFFFF);
                pos += 2;
            }
            return new String(data.array(), pos + 2, length * 2, StandardCharsets.UTF_16LE);
        }
    }

    public void reset() {
        started = false;
        strings = null;
        attributes = null;
        event = -1;
        line = -1;
    }

    /** Reads on to the next start tag, end tag or the end of the document. */
    public int next() throws IOException {
        DataInputStream in = new DataInputStream(reader.input);
        if (!started) {
            // The file header: its type and the file size.
            started = true;
            in.readInt();
            in.readInt();
        }
        while (true) {
            int type;
            try {
                type = Integer.reverseBytes(in.readInt());
            } catch (EOFException e) {
                return event = 1;
            }
            byte[] bytes = new byte[Integer.reverseBytes(in.readInt()) - 8];
            in.readFully(bytes);
            ByteBuffer body = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            if (type == 0x001C0001) {
                strings = new StringBlock(body);
            } else if (type == 0x00100102) {
                line = body.getInt(0);
                int count = body.getShort(20) & 0xFFFF;
                body.position(8 + (body.getShort(16) & 0xFFFF));
                attributes = new int[count * 5];
                for (int i = 0; i < attributes.length; i++) {
                    attributes[i] = body.getInt();
                }
                // Keep only the type byte of each typed value.
                for (int i = 3; i < attributes.length; i += 5) {
                    attributes[i] >>>= 24;
                }
                return event = 2;
            } else if (type == 0x00100103) {
                line = body.getInt(0);
                return event = 3;
            }
        }
    }

    public int getAttributeOffset(int index) {
        return index * 5;
    }

    public String getAttributeName(int index) {
        return strings.getString(attributes[getAttributeOffset(index) + 1]);
    }
}
