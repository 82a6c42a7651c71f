// Stand-in for the MM SDK's billing info of a pay code.
package mm.yp.purchasesdk;

public class PayInfo {
	public final String payCode;

	PayInfo(String payCode) {
		this.payCode = payCode;
	}
}
