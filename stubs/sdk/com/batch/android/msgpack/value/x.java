// Stand-in for the Batch push SDK: no push service here; opt-in state, installation id and user
// tags are kept on the device (shared preferences), nothing is sent.
package com.batch.android.msgpack.value;

import com.batch.android.msgpack.core.b_2;

import java.io.IOException;

/** A value that writes itself into a MessagePack packer. */
public interface x {
    void a(b_2 packer) throws IOException;
}
