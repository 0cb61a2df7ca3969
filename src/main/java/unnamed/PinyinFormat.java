package unnamed;

/** How PinyinLookup writes a reading: letter case, tone and the letter for ü. */
final class PinyinFormat {
    PinyinCaseStyle caseStyle = PinyinCaseStyle.LOWER;
    PinyinToneStyle toneStyle = PinyinToneStyle.NONE;
    PinyinVCharStyle vCharStyle = PinyinVCharStyle.PLAIN_V;
}
