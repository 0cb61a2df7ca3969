package unnamed;

import android.icu.text.Normalizer2;
import android.icu.text.Transliterator;

/**
 * The pinyin reading of a Chinese character, from the platform's ICU Han-Latin transliteration
 * (one reading per character), written in the given format.
 */
final class PinyinLookup {
    private static Transliterator hanToLatin;

    private PinyinLookup() {
    }

    private static synchronized Transliterator getTransliterator() {
        if (hanToLatin == null) {
            hanToLatin = Transliterator.getInstance("Han-Latin");
        }
        return hanToLatin;
    }

    /** The readings of c, or null when c has none (it is not a Chinese character). */
    static String[] toPinyinArray(char c, PinyinFormat format) throws PinyinFormatException {
        if (format.caseStyle != PinyinCaseStyle.LOWER || format.toneStyle != PinyinToneStyle.NONE
                || format.vCharStyle != PinyinVCharStyle.PLAIN_V) {
            throw new PinyinFormatException("unsupported pinyin format");
        }
        String text = String.valueOf(c);
        String latin = getTransliterator().transliterate(text);
        if (latin.equals(text)) {
            return null;
        }
        // Split off the accents: the tone marks are dropped, the two dots over u make it v.
        String decomposed = Normalizer2.getNFDInstance().normalize(latin.trim());
        StringBuilder reading = new StringBuilder();
        for (int i = 0; i < decomposed.length(); i++) {
            char ch = decomposed.charAt(i);
            if (ch == '\u0308') {
                reading.setCharAt(reading.length() - 1, 'v');
            } else if (Character.getType(ch) != Character.NON_SPACING_MARK) {
                reading.append(Character.toLowerCase(ch));
            }
        }
        return new String[] { reading.toString() };
    }
}
