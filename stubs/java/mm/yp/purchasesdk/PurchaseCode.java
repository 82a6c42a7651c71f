// Stand-in for the MM SDK's status codes and their texts.
package mm.yp.purchasesdk;

public class PurchaseCode {
	public static final int SIM_NOT_READY = 1101;
	public static final int ORDER_UNPAID = 1102;

	private static int statusCode;

	public static void setStatusCode(int code) {
		statusCode = code;
	}

	public static String getDescription(int code) {
		return code == SIM_NOT_READY ? "SIM卡未就绪" : code == ORDER_UNPAID ? "订购未付费" : "未知状态 " + code;
	}

	public static String getReason(int code) {
		return code == SIM_NOT_READY ? "无SIM卡，发不出计费短信" : code == ORDER_UNPAID ? "计费服务答复未付费" : "未知原因 " + code;
	}
}
