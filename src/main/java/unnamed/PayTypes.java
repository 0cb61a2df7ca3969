package unnamed;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import com.pelvotix.transfer_accounts.util.Pair;

/**
 * 付款方式列表(TransferOrder作付款方式时：bankNo为方式代码"0"余额/"1"快捷卡，remark为名称，transferTime为说明，
 * transferKind为银行编号，cardNo为协议号，bankName为卡类型，accountName为银行名称)。
 * 由已绑定快捷卡查询(2201330)的应答生成：第一项为余额，其后每张可用快捷卡一项，末项为空的"使用其他银行卡"一行
 * (列表页点末行时打开签约银行列表)。
 */
final class PayTypes {

    static List build(Hashtable response, String balance) {
        List list = new ArrayList();
        TransferOrder balancePay = new TransferOrder();
        balancePay.setBankNo("0");
        balancePay.setRemark("和包余额");
        balancePay.setTransferTime("可用余额" + balance + "元");
        list.add(balancePay);
        Hashtable arrays = Pair.Map2Array(response, new String[] { "BODY/REC/BNKNM", "BODY/REC/BNKNO",
                "BODY/REC/BNKAGRCD", "BODY/REC/CRDTYPE", "BODY/REC/CRDNOLAST", "BODY/REC/ABLAMT" });
        String[] names = (String[]) arrays.get("BODY/REC/BNKNM");
        String[] numbers = (String[]) arrays.get("BODY/REC/BNKNO");
        String[] agreements = (String[]) arrays.get("BODY/REC/BNKAGRCD");
        String[] types = (String[]) arrays.get("BODY/REC/CRDTYPE");
        String[] lasts = (String[]) arrays.get("BODY/REC/CRDNOLAST");
        String[] amounts = (String[]) arrays.get("BODY/REC/ABLAMT");
        for (int i = 0; i < names.length; i++) {
            TransferOrder card = new TransferOrder();
            card.setBankNo("1");
            card.setRemark(names[i] + "(尾号" + lasts[i] + ")");
            card.setTransferTime("剩余可用额度" + new DecimalFormat("##0.00").format(Double.parseDouble(amounts[i]) / 100.0) + "元");
            card.setTransferKind(numbers[i]);
            card.cardNo = agreements[i];
            card.setBankName(types[i]);
            card.setAccountName(names[i]);
            list.add(card);
        }
        TransferOrder other = new TransferOrder();
        other.setBankNo("");
        list.add(other);
        return list;
    }
}
