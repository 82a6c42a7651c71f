// Stand-in for the Egame pay SDK's exit listener.
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void cancel();

	void exit();
}
