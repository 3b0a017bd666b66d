/*
 * Starts the shake detector that CShakeView.getShakeDetector returns for the wrapped view.
 */
package unnamed;

import cn.ralrotra.client2543412.view.CShakeView;

public class ShakeStarter
{
	public final CShakeView shakeView;
	public ShakeStarter(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}
	
	public void startShake()
	{
		CShakeView.getShakeDetector(shakeView).start();
	}
}
