package com.obnetra.bollywoodgirls_viewpager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

    /**
     * Copies until end of stream in 1024-byte chunks. Neither stream is closed or flushed. A read or
     * write error is thrown to the caller.
     */
    public static void CopyStream(InputStream is, OutputStream os) throws IOException
    {
        final int buffer_size=1024;
        byte[] bytes=new byte[buffer_size];
        for(;;)
        {
          int count=is.read(bytes, 0, buffer_size);
          // Only -1 means end of stream.
          if(count==-1)
              break;
          os.write(bytes, 0, count);
        }
    }
}
