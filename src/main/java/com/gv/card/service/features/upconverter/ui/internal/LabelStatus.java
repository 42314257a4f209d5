/*
 * Extends the status label bean so that, after the base class processes its data, the text field's
 * background shows the bound parameter's status. Status 1 is green, 2 yellow and 3 red, and any
 * other value gets the default field color. Each refresh runs processAllData, then updateColor to
 * fetch the parameter through the proxy, then setLabelStatusColor.
 */
package com.gv.card.service.features.upconverter.ui.internal;

import com.miranda.icontrol.beans.MTBeanConstants;
import com.miranda.icontrol.beans.MTLabelStatus;
import com.miranda.icontrol.service.MTParameter;
import com.miranda.icontrol.service.MTStatusInfo;

import java.awt.Color;
import java.rmi.RemoteException;

import javax.swing.JTextField;

public class LabelStatus extends MTLabelStatus
{
	
	/* (non-Javadoc)
	 * @see com.miranda.icontrol.beans.MTLabelStatus#processAllData()
	 */
	// Colors the status field based on the status value of the parameter.
	public void processAllData() {
		super.processAllData();
		updateColor();
	}	

	private void updateColor() 
	{
		try
		{
			MTParameter param = (MTParameter)getProxy().getParameter(super.getParamIDInfo());
			if (param != null)
			{
				// 23: status info parameter type
				if (param.getType() == 23)
				{
					MTStatusInfo mti = (MTStatusInfo)param.getValue();
					// Only the first entry of the status array is read, so it must hold at least
					// one.
					int status = mti.status[0].status;
					this.setLabelStatusColor(status);
				}
			}
		}
		catch (RemoteException e)
		{
			// On a remote failure the colors are left as they were.
			e.printStackTrace();
		}
	}

	private void setLabelStatusColor(int status) 
	{
		JTextField lblStatus = this.getTextComponent();
		// The foreground is reset to black on every call, whatever the status.
		lblStatus.setForeground(Color.black);
		switch (status)
		{
			// -1 drops through to 0
			case -1: //unknown status
			case 0: //unknown 
				lblStatus.setBackground(MTBeanConstants.TEXTFIELD_BACKCOLOR);
				break;
			case 1: //all is ok
				lblStatus.setBackground(Color.green);
				break;
			case 2: // warning
				lblStatus.setBackground(Color.yellow);
				
				break;
			case 3: // error/alarm
				lblStatus.setBackground(Color.red);
				break;
			default:
				lblStatus.setBackground(MTBeanConstants.TEXTFIELD_BACKCOLOR);
				break;
		}
	}
}
