/*
 * Replication metadata contract for synced records: UUID, change date as text, change type,
 * replication id, and change provider id and name, all filled by LoadSyncJSON.setReplicationData.
 */
package com.caldavik.upack.view.syncdata;

public interface Replicable
{
	void setUUID (String uuid);
	String getUUID ();

	void setChange_date (String change_date);
	String getChange_date();

	void setChange_type (int change_type);
	int getChange_type ();

	void setReplication_id (String replication_id);
	String getReplication_id ();

	void setChange_provider_id (String change_provider_id);
	String getChange_provider_id ();

	void setChange_provider_name (String change_provider_name);
	String getChange_provider_name ();
}
