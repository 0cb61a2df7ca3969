package unnamed;

import java.io.Serializable;

/**
 * Bank card filled from XML. There are no setters, so readFrom is the only way fields get values.
 * Serializable, and every field is a String.
 */
public class BankCardInfo
  implements XmlConvertible, Serializable
{
  private String accountName;
  private String bankName;
  private String bankNo;
  private String cardNo;
  private String lastCardDigits;
  private String openBankName;
  private String payType;

  public final String getPayType()
  {
    return payType;
  }

  @Override
  public final void readFrom(XmlNode paramXmlNode)
  {
    // The node is not checked for null here. Each element fills one field, and PAYTYP fills
    // payType.
    bankNo = XmlUtils.getText(paramXmlNode, "BNKNO");
    bankName = XmlUtils.getText(paramXmlNode, "BNKNM");
    cardNo = XmlUtils.getText(paramXmlNode, "CAPCRDNO");
    lastCardDigits = XmlUtils.getText(paramXmlNode, "CRDNOLAST");
    openBankName = XmlUtils.getText(paramXmlNode, "OPNBNKCNM");
    accountName = XmlUtils.getText(paramXmlNode, "ACTCNM");
    payType = XmlUtils.getText(paramXmlNode, "PAYTYP");
  }

  @Override
  public final void writeTo(StringBuffer paramStringBuffer)
  {
  }

  public final String getBankName()
  {
    return bankName;
  }

  public final String getCardNo()
  {
    return cardNo;
  }

  public final String getLastCardDigits()
  {
    return lastCardDigits;
  }
}
