/*
 * Wraps a Replicable with template and internal flags plus a resolution code set during sync.
 * UUID, date and type are read from the Replicable on each call instead of being stored.
 */
package com.caldavik.upack.view.syncdata;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WrapperSyncData
{
	@Retention(RetentionPolicy.SOURCE)
	public @interface TypeResolution {}

   /**
    * These codes serve both as change types compared against Replicable values and as resolution
    * values.
    */
   final static public int TYPE_SYNCED     =  0;
   final static public int TYPE_INS        =  1;
   final static public int TYPE_UPD        =  2;
   final static public int TYPE_DEL        =  3;

   private int resolution;
   private final Replicable replicable;
   private final boolean isTemplate;
   private final boolean isInternal;

   public WrapperSyncData(Replicable replicable, boolean isTemplate, boolean isInternal)
   {
		this.replicable = replicable;
      this.isTemplate = isTemplate;
      this.isInternal = isInternal;
   }

   public boolean isTemplate()
   {
      return isTemplate;
   }

   public boolean isInternal()
   {
      return isInternal;
   }

   public String getUUID ()
   {
		return replicable.getUUID();
   }

   public long getDate ()
   {
		// The change date must be an integer string, as setReplicationData writes it; any other
		// text throws NumberFormatException.
		return Long.parseLong(replicable.getChange_date());
   }

   public int getType()
   {
		return replicable.getChange_type();
   }

   public int getResolution()
   {
      return resolution;
   }

   public void setResolution(@TypeResolution int resolution)
   {
      this.resolution = resolution;
   }

	public Replicable getReplicable()
	{
		return replicable;
	}
}
