/*
 * Workbench point manager for a System600 device's point folder. It sets the point table's
 * columns, the point types that can be created, and the proxy extension each new point receives.
 * Discovery asks the user for a unit, submits a discovery job on the device for that unit, and
 * saves the unit back as the device default. Learned point entries are copied from the job into
 * the learn pane when a value is loaded and when a discovery job completes. Each learned entry's
 * point-type ordinal chooses its offered point types and its icon. The device extension is looked
 * up from the current folder on first use and cached.
 */
package com.welnodor.system600.ui;

import com.welnodor.system600.BSystem600Device;
import com.welnodor.system600.dataType.BL2SL;
import com.welnodor.system600.dataType.BL2SP;
import com.welnodor.system600.dataType.BLAI;
import com.welnodor.system600.dataType.BLAO;
import com.welnodor.system600.dataType.BLCTLR;
import com.welnodor.system600.dataType.BLDI;
import com.welnodor.system600.dataType.BLDO;
import com.welnodor.system600.dataType.BLENUM;
import com.welnodor.system600.dataType.BLFSSL;
import com.welnodor.system600.dataType.BLFSSP;
import com.welnodor.system600.dataType.BLOOAL;
import com.welnodor.system600.dataType.BLOOAP;
import com.welnodor.system600.dataType.BLPACI;
import com.welnodor.system600.enums.BApogeeUnit;
import com.welnodor.system600.job.BApogeeLearnPointEntry;
import com.welnodor.system600.job.BApogeeLearnPointsJob;
import com.welnodor.system600.point.BSystem600BooleanProxyExt;
import com.welnodor.system600.point.BSystem600EnumProxyExt;
import com.welnodor.system600.point.BSystem600NumericProxyExt;
import com.welnodor.system600.point.BSystem600PointDeviceExt;
import com.welnodor.system600.point.BSystem600ProxyExt;
import com.welnodor.system600.point.BSystem600StringProxyExt;
import com.tridium.util.ArrayUtil;

import javax.baja.control.BControlPoint;
import javax.baja.control.BStringPoint;
import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.control.ext.BNullProxyExt;
import javax.baja.driver.point.BIPointFolder;
import javax.baja.driver.point.BProxyExt;
import javax.baja.driver.ui.point.BPointManager;
import javax.baja.driver.ui.point.PointController;
import javax.baja.driver.ui.point.PointModel;
import javax.baja.gx.BImage;
import javax.baja.job.BJob;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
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
 * BSystem600PointManager is a BPointManager implementation for BSystem600Device.
 *
 */
public class BSystem600PointManager extends BPointManager
{
  
  @Override
  public Type getType() 
  {
    return TYPE;
  }
  
  /**
   * Registers the class with the framework type system; getType returns this same instance.
   */
  public static final Type TYPE = Sys.loadType(BSystem600PointManager.class);

  /**
   * Manager device
   */
  public BSystem600Device getDevice()
  {
    // Goes through the cached device extension, so it needs the current value to be a point folder
    // whose device extension is a BSystem600PointDeviceExt.
    return getDeviceExt().getSystem600Device();
  }

  public BSystem600PointDeviceExt getDeviceExt()
  {
    // The first call casts the current value and its device extension; a value of another kind
    // throws ClassCastException. Nothing in this class clears the field, so later calls return the
    // extension found first.
    if (this.deviceExt == null) this.deviceExt = (BSystem600PointDeviceExt)((BIPointFolder)getCurrentValue()).getDeviceExt();
    return this.deviceExt;
  }

  public void doLoadValue(BObject value, Context cx)
  {
    // The base load runs first, then the learn pane is refilled from whatever job it currently
    // holds.
    super.doLoadValue(value, cx);
    updateLearnData();
  }
  
  /**
   * Update UI with accurate Learn data.
   */
  void updateLearnData()
  {
    // Get the current learn job
   BApogeeLearnPointsJob learnJob = (BApogeeLearnPointsJob) getLearn().getJob();
    if (learnJob != null)
    {
      // Only children of type BApogeeLearnPointEntry become learn roots; other children of the
      // learned-points component are not shown.
      getLearn().updateRoots(learnJob.getLearnedPoints().getChildren(BApogeeLearnPointEntry.class));
    }
    else
    {
      // With no job attached, the learn pane is left unchanged and only a console line is printed.
      System.out.println("NO JOB!");
    }
  }  
  
  /**
   * Get points for selected rows.
   */
  public BControlPoint[] getSelectedPoints()
  {
    // Before the model or its table exists, an empty array is returned rather than null.
    if (getModel() == null || getModel().getTable() == null) 
    {
      return new BControlPoint[0];
    }
    // Get Selected Points
    BComponent[] selection = getModel().getTable().getSelectedComponents();
    BControlPoint[] points =  new BControlPoint[0];
    for (int i = 0; i < selection.length; i++)
    {
      if (selection[i].getType().is(BControlPoint.TYPE))
      {
        // The array grows by one for each selected component whose type is a control point. Other
        // selected components are dropped, so two points plus one non-point give a length of 2.
        points = (BControlPoint[])ArrayUtil.addOne(points, selection[i]);
      }
    }
    return points;
  }

  ////////////////////////////////////////////////////////////////
  // Model/Controller
  ////////////////////////////////////////////////////////////////

  protected MgrModel makeModel()
  {
    // Each factory returns an inner class bound to this manager, so model, controller and learn
    // share the outer column fields and device lookups.
    return new Model(this);
  }

  protected MgrController makeController()
  {
    return new Controller(this);
  }

  protected MgrLearn makeLearn()
  {
    return new Learn(this);
  }

  class Model extends PointModel
  {
    Model(BPointManager manager)
    {
      super(manager);
    }

    protected MgrColumn[] makeColumns()
    {
      // Returns the outer cols array, so every model instance shows the same column set in the
      // same order.
      return cols;
    }

    /**
     * Types allowed for "New":
     */
    public MgrTypeInfo[] getNewTypes()
    {
      // The thirteen types offered under New are the same set that Learn.toTypes offers for a
      // learned entry of unknown type (ordinal 0).
      return new MgrTypeInfo[] {
            MgrTypeInfo.make(BL2SL.TYPE.getTypeInfo()), 
            MgrTypeInfo.make(BL2SP.TYPE.getTypeInfo()), 
            MgrTypeInfo.make(BLAI.TYPE.getTypeInfo()), 
            MgrTypeInfo.make(BLAO.TYPE.getTypeInfo()), 
            MgrTypeInfo.make(BLCTLR.TYPE.getTypeInfo()), 
            MgrTypeInfo.make(BLDI.TYPE.getTypeInfo()), 
            MgrTypeInfo.make(BLDO.TYPE.getTypeInfo()), 
            MgrTypeInfo.make(BLENUM.TYPE.getTypeInfo()), 
            MgrTypeInfo.make(BLFSSL.TYPE.getTypeInfo()), 
            MgrTypeInfo.make(BLFSSP.TYPE.getTypeInfo()), 
            MgrTypeInfo.make(BLOOAL.TYPE.getTypeInfo()), 
            MgrTypeInfo.make(BLOOAP.TYPE.getTypeInfo()), 
            MgrTypeInfo.make(BLPACI.TYPE.getTypeInfo())
      };
    }

    /**
     * Create a new point and attach the proxy extension matching its type.
     */
    public BComponent newInstance(MgrTypeInfo typeInfo) throws Exception
    {
      // The cast assumes every offered type is a BControlPoint.
      BControlPoint bcp = (BControlPoint)typeInfo.newInstance();
      // A point type outside every group below keeps this null proxy extension, and no device
      // facets are set on it.
      BAbstractProxyExt ext = new BNullProxyExt();
      // The type group fixes the proxy kind. For example, a new BLENUM gets a boolean proxy, a
      // BLAI gets a numeric proxy and a BLOOAL gets an enum proxy.
      if (bcp instanceof BL2SL || bcp instanceof BL2SP || bcp instanceof BLCTLR || bcp instanceof BLDI
        || bcp instanceof BLDO || bcp instanceof BLENUM)
      {
        ext = new BSystem600BooleanProxyExt();
      }
      else if (bcp instanceof BLAI || bcp instanceof BLAO || bcp instanceof BLPACI)
      {
        ext = new BSystem600NumericProxyExt();
      }
      else if (bcp instanceof BLFSSL || bcp instanceof BLFSSP || bcp instanceof BLOOAL
          || bcp instanceof BLOOAP)
      {
        ext = new BSystem600EnumProxyExt();
      }
      else if (bcp instanceof BStringPoint)
      {
        // Reached only by string points that match none of the groups above.
        ext = new BSystem600StringProxyExt();
      }
      
      // Use a copy of the point's facets as the proxy's device facets
      if (ext instanceof BProxyExt)
      {

        // A copy is made so that the proxy's device facets and the point's facets are separate
        // objects.
        BFacets facets = (BFacets) (bcp.getFacets().newCopy());
        ((BProxyExt) ext).setDeviceFacets(facets);
      }

      // The extension is attached only after its facets are set, so the point never carries a
      // proxy with unset device facets.
      bcp.setProxyExt(ext);
      return bcp;
    }  
      

  }


  class Controller extends PointController
  {
    Controller(BPointManager manager)
    {
      super(manager);
    }
    
    public CommandArtifact doDiscover(Context cx) throws Exception
    {

      // The base discovery step runs before the unit prompt.
      super.doDiscover(cx);
 
      // The dialog edits a copy, so the device's stored default unit changes only through the
      // setDefaultUnit call below.
      BApogeeUnit unit = (BApogeeUnit) BSystem600PointManager.this.getDevice().getDefaultUnit().newCopy();      
      unit = (BApogeeUnit) BWbFieldEditor.dialog(BSystem600PointManager.this.getShell(), 
      BSystem600PointManager.this.getLexicon().getText("pointManager.discovery.prompt.title"), unit);

      // When the dialog returns null, no job is started and the default unit keeps its old value.
      if( unit != null )
      {
        // start discovery job
        getManager().getLearn().setJob(BSystem600PointManager.this.getDevice().submitPointsDiscoveryJob(unit));
      
        // remember the chosen unit as the device default
        BSystem600PointManager.this.getDevice().setDefaultUnit(unit);
      }

      // Returns no command artifact for the discovery action.
      return null;


    }

    

  }
  
  class Learn extends MgrLearn
  {
    Learn(BSystem600PointManager mgr)
    {
      super(mgr);
    }
    
    protected MgrColumn[] makeColumns()
    {
      // Learn table columns read directly from the learn entry's properties.
      return new MgrColumn[]{
        new MgrColumn.Name(),
        new MgrColumn.Prop(BApogeeLearnPointEntry.pointAddress),
        new MgrColumn.Prop(BApogeeLearnPointEntry.pointType),
        new MgrColumn.Prop(BApogeeLearnPointEntry.slope),
        new MgrColumn.Prop(BApogeeLearnPointEntry.intercept),
        new MgrColumn.Prop(BApogeeLearnPointEntry.descriptor),
        
      };
    }
    
    public void toRow(Object learnObj, MgrEditRow row)
    {
      BApogeeLearnPointEntry pt = (BApogeeLearnPointEntry)learnObj;
      // Cells are set through the outer manager's columns. Name and the proxy addressing
      // properties (point number, slope, intercept, descriptor) are filled from the learned entry
      // for the row being added.
      row.setCell(colName,    BString.make(pt.getName()));
      row.setCell(colAddress,    BInteger.make(pt.getPointAddress()));
      row.setCell(colSlope,    BDouble.make(pt.getSlope()));
      row.setCell(colIntercept,    BDouble.make(pt.getIntercept()));
      row.setCell(colDescriptor,    BString.make(pt.getDescriptor()));
    }
  
    public MgrTypeInfo[] toTypes(Object learnObj)
    {
      BApogeeLearnPointEntry pt = (BApogeeLearnPointEntry)learnObj;
      // Each known ordinal offers exactly one type. For example, ordinal 3 gives only BLPACI and
      // ordinal 12 gives only BLENUM. Ordinal 0 offers all thirteen types, and ordinals above 12
      // fall through to null.
      switch(pt.getPointType().getOrdinal())
      {
        // Unknown point type: offer every type
        case 0:
          return new MgrTypeInfo[] {
            MgrTypeInfo.make(BL2SL.TYPE),
            MgrTypeInfo.make(BL2SP.TYPE),
            MgrTypeInfo.make(BLAI.TYPE),
            MgrTypeInfo.make(BLAO.TYPE),
            MgrTypeInfo.make(BLCTLR.TYPE),
            MgrTypeInfo.make(BLDI.TYPE),
            MgrTypeInfo.make(BLDO.TYPE),
            MgrTypeInfo.make(BLENUM.TYPE),
            MgrTypeInfo.make(BLFSSL.TYPE),
            MgrTypeInfo.make(BLFSSP.TYPE),
            MgrTypeInfo.make(BLOOAL.TYPE),
            MgrTypeInfo.make(BLOOAP.TYPE),
            MgrTypeInfo.make(BLPACI.TYPE)
          };
        case 1:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BLAI.TYPE)};
        case 2:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BLAO.TYPE)};
        case 3:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BLPACI.TYPE)};
        case 4:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BLDI.TYPE)};
        case 5:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BLDO.TYPE)};
        case 6:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BL2SL.TYPE)};
        case 7:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BL2SP.TYPE)};
        case 8:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BLOOAL.TYPE)};
        case 9:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BLOOAP.TYPE)};
        case 10:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BLFSSL.TYPE)};
        case 11:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BLFSSP.TYPE)};
        case 12:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BLENUM.TYPE)};
        default:
          break;
      }
      return null;
    }

    public BImage getIcon(Object learnObj)
    {
      BApogeeLearnPointEntry pt = (BApogeeLearnPointEntry)learnObj;
      // Icons follow the proxy groups used in newInstance: 1–3 are numeric, 4–7 and 12 are
      // boolean, and 8–11 are enum. Ordinal 0 gets the string icon, and any other ordinal gets
      // null.
      switch(pt.getPointType().getOrdinal())
      {
        case 1:
        case 2:
        case 3:
          return numericIcon;
        case 4:
        case 5:
        case 6:
        case 7:
          return booleanIcon;
        case 8:
        case 9:
        case 10:
        case 11:
          return enumIcon;
        case 12:
          return booleanIcon;
        case 0:
          return stringIcon;
        default:
          break;
      }
      return null;
    }
    
    public void jobComplete(BJob learnJob) 
    {
      super.jobComplete(learnJob);
      // Only a points-learn job carries learned entries; other jobs finish after the base
      // handling.
      if (!(learnJob instanceof BApogeeLearnPointsJob)) return;

      // Refills the learn pane from the job held by the learn pane, not directly from the job
      // passed in.
      updateLearnData();
      
    }
    
  }

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  static Lexicon lex = Lexicon.make(BSystem600DeviceManager.class);
  /**
   * Icons are static and shared by every manager instance.
   */
  static BImage numericIcon     = BImage.make("module://icons/x16/control/numericPoint.png");
  static BImage booleanIcon     = BImage.make("module://icons/x16/control/booleanPoint.png");
  static BImage enumIcon     = BImage.make("module://icons/x16/control/enumPoint.png");
  static BImage stringIcon     = BImage.make("module://icons/x16/control/stringPoint.png");

  /**
   * Filled and cached by getDeviceExt.
   */
  private BSystem600PointDeviceExt deviceExt;
  /**
   * These column fields feed both the point table and the cells written by Learn.toRow.
   */
  MgrColumn colPath = new MgrColumn.Path(2);
  MgrColumn colName = new MgrColumn.Name();
  MgrColumn colType = new MgrColumn.Type();
  MgrColumn colToString = new MgrColumn.ToString("Out", 0);
  /**
   * Each PropPath column walks from the point into its proxyExt and then to the named extension
   * property.
   */
  MgrColumn colEnabled = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.enabled }, 3);
  MgrColumn colFacets = new MgrColumn.PropPath(new Property[] { BControlPoint.facets }, 3);
  MgrColumn colTuning = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.tuningPolicyName }, 1);
  MgrColumn colConversion = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.conversion }, 3);
  MgrColumn colFaultCause = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.faultCause }, 4);
  MgrColumn colReadValue = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.readValue }, 2);
  MgrColumn colWriteValue = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.writeValue }, 2);
  
  // Point addressing properties
  MgrColumn colAddress      = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BSystem600ProxyExt.pointNumber }, 1);
  /**
   * These addressing columns name BSystem600ProxyExt properties, so they apply only to points
   * whose proxy extension is of that kind.
   */
  MgrColumn colSlope        = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BSystem600ProxyExt.slope }, 1);
  MgrColumn colIntercept    = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BSystem600ProxyExt.intercept }, 1);
  MgrColumn colDescriptor   = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BSystem600ProxyExt.descriptor }, 7);
  
  
  /**
   * The order of this array is the order in which columns appear in the point table.
   */
  MgrColumn[] cols = new MgrColumn[] {
    colPath, 
    colName, 
    colType,
    colToString, 
    colAddress, 
    colSlope, 
    colIntercept, 
    colDescriptor, 
    colEnabled,
    colFacets, 
    colTuning,
    colConversion,
    colFaultCause,
    colReadValue,
    colWriteValue
  };

}
