package unnamed;

/** How ü is written in a pinyin reading. */
enum PinyinVCharStyle {
    /** As the plain letter v, e.g. "lv" for 绿. */
    PLAIN_V
}
