/*
 * Turns text into pinyin for Chinese characters and copies every other character unchanged.
 */
package unnamed;

public final class PinyinConverter {
    public PinyinConverter() {
        super();
    }

    // Replaces each Chinese character with its first pinyin reading; stops on a format error
    public static String toPinyin(String text) {
        char[] chars = text.toCharArray();
        PinyinFormat format = new PinyinFormat();
        // Output is lowercase with no tone marks, with the v character in the PLAIN_V style.
        format.caseStyle = PinyinCaseStyle.LOWER;
        format.toneStyle = PinyinToneStyle.NONE;
        format.vCharStyle = PinyinVCharStyle.PLAIN_V;
        text = "";
        int i;
        for(i = 0; i < chars.length; ++i) {
            try {
                // Only single characters from U+4E00 to U+9FA5 are looked up; everything else,
                // such as "A1", is appended as it is.
                if(Character.toString(chars[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    text = text + PinyinLookup.toPinyinArray(chars[i], format)[0];
                }
                else {
                    text = text + Character.toString(chars[i]);
                }
            }
            catch(PinyinFormatException ex) {
                ex.printStackTrace();
                break;
            }
        }

        return text;
    }
}
