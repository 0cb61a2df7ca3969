/*
 * Holds bank card details parsed from an XML node. readFrom copies seven child-tag texts into
 * fields, and the getters expose the pay type, bank name, card number and last card digits.
 */
package unnamed;

import java.io.Serializable;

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
  public final void readFrom(XmlNode node)
  {
    // Each field is overwritten from its own child tag, and no step depends on another, so a
    // second call replaces every value.
    bankNo = XmlUtils.getText(node, "BNKNO");
    bankName = XmlUtils.getText(node, "BNKNM");
    cardNo = XmlUtils.getText(node, "CAPCRDNO");
    lastCardDigits = XmlUtils.getText(node, "CRDNOLAST");
    openBankName = XmlUtils.getText(node, "OPNBNKCNM");
    accountName = XmlUtils.getText(node, "ACTCNM");
    payType = XmlUtils.getText(node, "PAYTYP");
  }

  @Override
  public final void writeTo(StringBuffer buffer)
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
