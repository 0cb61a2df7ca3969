package unnamed;

/** Letter case of a pinyin reading. */
enum PinyinCaseStyle {
    /** All small letters, e.g. "zhong". */
    LOWER
}
