/*
 * Workbench manager view for the System600 network that lists existing devices in one table and
 * discovered devices in a learn table. Discovery starts in Controller. It has the user edit a copy
 * of the network's default learn config, submits a discovery job with it, and stores the edited
 * config as the new default. When that job completes, or when the view loads a value,
 * updateLearnData pulls the job's learned entries into the learn table. Learn turns each entry
 * into a row and matches it to existing devices by address.
 */
package com.welnodor.system600.ui;

import com.welnodor.system600.BSystem600Device;
import com.welnodor.system600.BSystem600DeviceFolder;
import com.welnodor.system600.BSystem600Network;
import com.welnodor.system600.job.BApogeeLearnDeviceEntry;
import com.welnodor.system600.job.BApogeeLearnDevicesConfig;
import com.welnodor.system600.job.BApogeeLearnDevicesJob;
import com.tridium.util.ArrayUtil;

import javax.baja.driver.BDevice;
import javax.baja.driver.ui.device.BDeviceManager;
import javax.baja.driver.ui.device.DeviceController;
import javax.baja.driver.ui.device.DeviceExtsColumn;
import javax.baja.driver.ui.device.DeviceModel;
import javax.baja.gx.BImage;
import javax.baja.job.BJob;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.CommandArtifact;
import javax.baja.util.Lexicon;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrLearn;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * Manager View on BSystem600Network.
 *
*/
public class BSystem600DeviceManager extends BDeviceManager
{

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

   @Override
   public Type getType() { return TYPE; }
   public static final Type TYPE = Sys.loadType(BSystem600DeviceManager.class);
	
	
	/**
	 * Get the BSystem600Network this view is on, directly or through a device folder.
	 */
	public BSystem600Network getNetwork()
	{
		// The view expects to be opened on a network or on one of its device folders, and a folder
		// is resolved to its network; for any other object the method returns null.
		BObject owner = getCurrentValue();
		if (owner instanceof BSystem600DeviceFolder)
			return (BSystem600Network) ((BSystem600DeviceFolder) owner).getNetwork();
		if (owner instanceof BSystem600Network)
			return (BSystem600Network) owner;
		return null;
	}

	/**
	 * Override to update the learn table when a value is loaded.
	 */
	@Override
	public void doLoadValue(BObject obj, Context cx)
	{
		super.doLoadValue(obj, cx);
		// This runs after the base load, so the learn table reflects the newly loaded value
		// together with any job the learn pane already holds.
		updateLearnData();
	}

	/**
	 * Update the discovery table based on cached data.
	 */
	void updateLearnData()
	{
		BApogeeLearnDevicesJob learnJob = (BApogeeLearnDevicesJob) getLearn().getJob();
		if (learnJob != null)
		{
			// Only children of type BApogeeLearnDeviceEntry in the job's learned-devices container
			// become discovery objects, which are then passed to toRow, isExisting and toTypes.
			getLearn().updateRoots(learnJob.getLearnedDevices().getChildren(BApogeeLearnDeviceEntry.class));
		}
		else
		{
			System.out.println("NO JOB!");
		}
	}

	/**
	 * Gets a list of device instances selected in the ManagerTableView
	 */
	public BSystem600Device[] getSelectedDevices()
	{
		if (getModel() == null || getModel().getTable() == null)
		{
			// An empty array, not null, comes back before a model or table exists, so callers can
			// loop over the result directly.
			return new BSystem600Device[0];
		}
		BComponent[] selection = getModel().getTable().getSelectedComponents();
		BSystem600Device[] devices = new BSystem600Device[0];

		for (int i = 0; i < selection.length; i++)
		{
			// Components of other types are skipped, and the array grows by one element per match,
			// so three selected devices among five selected rows yield a three-element array.
			if (selection[i].getType().is(BSystem600Device.TYPE))
			{
				devices = (BSystem600Device[]) ArrayUtil.addOne(devices, selection[i]);
			}
		}
		return devices;
	}

	  ////////////////////////////////////////////////////////////////  
	  // MgrModel  
	  ////////////////////////////////////////////////////////////////  

	  protected MgrModel makeModel() { return new Model(this); }   
	  
	  protected MgrController makeController() { return new Controller(this); }

	  protected MgrLearn makeLearn() { return new Learn(this); }

	  class Model extends DeviceModel
	  {
	    Model(BDeviceManager manager) { super(manager); }

	    /**
	     * The main table therefore uses the order declared in the outer cols field.
	     */
	    protected MgrColumn[] makeColumns() { return BSystem600DeviceManager.this.cols; }

	    public MgrTypeInfo[] getNewTypes() { return MgrTypeInfo.makeArray(BSystem600Device.TYPE); }

	    protected BSystem600Device getDeviceInstance() { return new BSystem600Device(); }
	  }

	  class Learn extends MgrLearn
	  {
	    Learn(BDeviceManager manager) { super(manager); }

	    protected MgrColumn[] makeColumns()
	    {
	      return new MgrColumn[]  
	      {                         
	        new MgrColumn.Name(),
	        new MgrColumn.Prop(BApogeeLearnDeviceEntry.address),
	        new MgrColumn.Prop(BApogeeLearnDeviceEntry.revision),
	        new MgrColumn.Prop(BApogeeLearnDeviceEntry.application),
	        new MgrColumn.Prop(BApogeeLearnDeviceEntry.description)        
	      };
	    }

	    public BImage getIcon(Object discovery) { return stationIcon; } 
	    
	    public MgrTypeInfo[] toTypes(Object discovery)
	    {
	      // Every discovery gets the network's device type, whatever the entry itself holds.
	      return MgrTypeInfo.makeArray(BSystem600DeviceManager.this.getNetwork().getDeviceType());
	    }      
	    
	    public void toRow(Object discovery, MgrEditRow row)  
	    {
	    	BApogeeLearnDeviceEntry learnEntry = (BApogeeLearnDeviceEntry) discovery;

	    	// The learn table's description column has no matching cell here, so only name,
	    	// address, revision and application reach the new device row.
	    	row.setCell(colName, BString.make(learnEntry.getName()));
	    	row.setCell(colAddress, BInteger.make(learnEntry.getAddress()));
	    	row.setCell(colRevision, BString.make(learnEntry.getRevision()));
	    	row.setCell(colApplication, BInteger.make(learnEntry.getApplication()));
	    }
	    
	    public boolean isExisting(Object discovery, BComponent comp)
	    {
	    	BApogeeLearnDeviceEntry learnEntry = (BApogeeLearnDeviceEntry) discovery;
	    	BSystem600Device d = (BSystem600Device) comp;

	    	// Matching uses the address alone. A learned entry at address 5 counts as existing if
	    	// any listed device has address 5, even when its revision or application differs.
	    	if (d.getAddress() == learnEntry.getAddress())
	    	{
	    		return true;
	    	} else
	    		return false;
	    }

	    public void jobComplete(BJob job)
	    {
	      super.jobComplete(job);
	      // When other job types finish on the learn pane, the learn table stays as it is.
	      if (job instanceof BApogeeLearnDevicesJob)
	      {
	    	  updateLearnData();
	      }
	    }
	  }

	  class Controller extends DeviceController
	  {
		  Controller(BDeviceManager mgr) { super(mgr); }

		  public CommandArtifact doDiscover(Context cx) throws Exception
		  {
			  super.doDiscover(cx);

			  // Editing a copy keeps the network's stored default untouched until the dialog
			  // returns a result; the cast requires that default to be a
			  // BApogeeLearnDevicesConfig.
			  BApogeeLearnDevicesConfig cfg = (BApogeeLearnDevicesConfig) BSystem600DeviceManager.this.getNetwork().getDefaultDeviceConfig().newCopy();

			  cfg = (BApogeeLearnDevicesConfig) BWbFieldEditor.dialog(BSystem600DeviceManager.this.getShell(), "Learn Device Config", cfg);

			  // A null result from the dialog skips both the job submission and the default
			  // update.
			  if (cfg != null) {
				  getManager().getLearn().setJob( BSystem600DeviceManager.this.getNetwork().submitDiscoveryDevicesJob(cfg) );
				  // Storing the edited config as the default pre-fills the next discovery dialog
				  // with the same values.
				  BSystem600DeviceManager.this.getNetwork().setDefaultDeviceConfig(cfg);
			  }
			  return null;
		  }

	  }

	  static Lexicon lex = Lexicon.make(BSystem600DeviceManager.class);  
	  static BImage stationIcon = BImage.make("module://icons/x16/device.png");
	  
	  MgrColumn colName = new MgrColumn.Name();
	  MgrColumn colType = new MgrColumn.Type();
	  MgrColumn colDeviceExts = new DeviceExtsColumn(new BSystem600Device());
	  MgrColumn colStatus = new MgrColumn.Prop(BDevice.status);  
	  MgrColumn colEnabled = new MgrColumn.Prop(BDevice.enabled, 3);
	  MgrColumn colHealth = new MgrColumn.Prop(BDevice.health, 0);

	  MgrColumn colAddress = new MgrColumn.Prop(BSystem600Device.address, 1);
	  MgrColumn colRevision = new MgrColumn.Prop(BSystem600Device.revision, 5);
	  MgrColumn colApplication = new MgrColumn.Prop(BSystem600Device.application, 5);
	  
	  /**
	   * This array fixes the column order of the main device table. Status, enabled and health are
	   * declared before the address columns but appear after them.
	   */
	  MgrColumn[] cols = { colName, colType, colDeviceExts, colAddress, colRevision, colApplication, colStatus, colEnabled, colHealth };

}
