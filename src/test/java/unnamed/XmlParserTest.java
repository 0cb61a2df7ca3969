package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlParserTest {

    /** The TSM answers carry the simota: prefix; ProtocolTask looks their nodes up without it. */
    @Test
    public void readsPrefixedStatusAndEntities() {
        XmlNode root = XmlParser.parse("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<simota:CardCheckResponse xmlns:simota=\"http://www.carrier.example\">"
                + "<simota:ExecStatus><simota:StatusCode>0</simota:StatusCode>"
                + "<simota:StatusDescription>a &amp; b &lt;ok&gt;</simota:StatusDescription></simota:ExecStatus>"
                + "</simota:CardCheckResponse>");

        XmlNode status = root.getChildByName("ExecStatus");
        assertNotNull(status);
        assertEquals(0, XmlUtils.getInt(status, "StatusCode"));
        assertEquals("a & b <ok>", XmlUtils.getText(status, "StatusDescription"));
    }

    /** A pay answer: HEAD/RSPCD for the result, BODY for the fields, empty elements kept as nodes. */
    @Test
    public void readsPayAnswerWithEmptyElement() {
        XmlNode root = XmlParser.parse("<ROOT><HEAD><RSPCD>000000</RSPCD></HEAD>"
                + "<BODY><MBLNO>13800000000</MBLNO><UPDATEINFO/><HEADURL></HEADURL></BODY></ROOT>");

        assertEquals("000000", XmlUtils.getText(root.getChildByName("HEAD"), "RSPCD"));
        XmlNode body = root.getChildByName("BODY");
        assertEquals("13800000000", XmlUtils.getText(body, "MBLNO"));
        assertNotNull(body.getChildByName("UPDATEINFO"));
        assertNotNull(body.getChildByName("HEADURL"));
    }
}
