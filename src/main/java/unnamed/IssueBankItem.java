package unnamed;

import java.io.Serializable;

/**
 * 发卡银行：名称和图标名(银行编号)
 */
public final class IssueBankItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String name;
    private final String iconName;

    public IssueBankItem(String name, String iconName) {
        this.name = name;
        this.iconName = iconName;
    }

    public final String getName() {
        return name;
    }

    public final String getIconName() {
        return iconName;
    }
}
