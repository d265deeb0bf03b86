package app.serialization;

import com.batch.android.msgpack.core.b_2;
import com.gardenor.ccgsocle.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;

/**
 * The Batch MessagePack writer of the first commit, on the stand-in's packer: maps, lists,
 * nulls, booleans, numbers and strings come out as MessagePack.
 */
@RunWith(AppTestRunner.class)
public class MsgPackWriterTest {

    @Test
    public void nestedValuesAreWrittenAsMessagePack() throws Exception {
        Map<Object, Object> data = new LinkedHashMap<>();
        data.put("n", 1);
        data.put("t", Arrays.asList(null, true, "é"));
        b_2 packer = new b_2();

        MsgPackWriter.writeObject(packer, data);

        assertArrayEquals(new byte[]{(byte) 0x82, (byte) 0xa1, 'n', 0x01, (byte) 0xa1, 't', (byte) 0x93, (byte) 0xc0,
                (byte) 0xc3, (byte) 0xa2, (byte) 0xc3, (byte) 0xa9}, packer.toByteArray());
    }
}
