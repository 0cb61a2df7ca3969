package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.beans.resp.CreateOrderRespbean;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

import java.util.Map;

/**
 * Creates an order on the cashier server (801400) from the merchant's order sent to the remote
 * cashier. The answer gives ORDERNO, MERNAME and ORDERCREATEDDATE.
 */
public class CreateOrderReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;

	private OrderBean orderBean;

	public CreateOrderReqBean(OrderBean orderBean) {
		this.orderBean = orderBean;
	}

	@Override
	public String getRequestKey() {
		return "801400";
	}

	@Override
	public String getRequestStr() {
		return XmlBuildHelper.buildMessage(getRequestKey(), new String[] { "PARTNER", "MERCORDERNO",
				"ORDTYP", "TXNAMT", "ORDERDATE", "PRONAME", "PRODESC", "NOTIFYURL", "SIGNTYPE", "SIGN" },
				new String[] { orderBean.getPartner(), orderBean.getMercOrderNo(), orderBean.getOrderType(),
						orderBean.getTxnAmt(), orderBean.getOrderDate(), orderBean.getProName(),
						orderBean.getProDesc(), orderBean.getNotifyUrl(), orderBean.getSignType(),
						orderBean.getSign() });
	}

	@Override
	public TextMessageParser getMessageParser() {
		return new TextMessageParser() {
			@Override
			public ResponseBean parser(String xml) {
				CreateOrderRespbean bean = new CreateOrderRespbean();
				Map body = readMessage(xml, bean);
				if (body == null) {
					return null;
				}
				fill(bean, body);
				return bean;
			}
		};
	}
}
