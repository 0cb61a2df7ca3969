package unnamed;

/** How the tone of a pinyin reading is written. */
enum PinyinToneStyle {
    /** Without tone, e.g. "zhong" for 中. */
    NONE
}
