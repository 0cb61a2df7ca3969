package unnamed;

/**
 * 侧边字母索引选中某个字母
 */
public interface SectionListener {

    void onSectionSelected(String section);
}
