package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheAndPinyinTest {

    /** A cache header reads back as written; a missing etag stays missing; a stream not at a header is refused. */
    @Test
    public void cacheHeaderRoundTripAndMarkerCheck() throws IOException {
        CacheData data = new CacheData();
        data.data = new byte[] { 1, 2, 3 };
        data.lastModified = 1000L;
        data.ttl = 2000L;
        data.softTtl = 1500L;
        Map headers = new HashMap();
        headers.put("Content-Type", "image/png");
        data.responseHeaders = headers;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new CacheEntry("http://host/a.png", data).writeTo(out);

        CacheEntry read = CacheEntry.readFrom(new ByteArrayInputStream(out.toByteArray()));
        assertEquals("http://host/a.png", read.key);
        assertNull(read.etag);
        assertEquals(2000L, read.ttl);
        assertEquals(1500L, read.softTtl);
        assertEquals("image/png", read.responseHeaders.get("Content-Type"));

        byte[] broken = out.toByteArray();
        broken[0] ^= 1;
        try {
            CacheEntry.readFrom(new ByteArrayInputStream(broken));
            fail("a stream without the header marker must be refused");
        } catch (IOException expected) {
            // refused
        }
    }

    /** App names sort by their pinyin: Chinese characters become lower-case toneless pinyin (ü as v), the rest stays. */
    @Test
    public void appNameKeyIsPinyin() {
        assertEquals("zhongguoyinxinglvkaABC", PinyinConverter.toPinyin("中国银行绿卡ABC"));
        assertFalse(PinyinConverter.toPinyin("公交卡").contains("公"));
    }
}
