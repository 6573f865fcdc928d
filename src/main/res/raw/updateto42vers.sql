-- Version 42: sync columns. A row's replication_id is its uuid, except for the rows of the
-- shipped base list, which share the fixed id that restoreBaseList looks for. The provider and
-- date are stamped by AppOpenHelper.setSync after this script.
ALTER TABLE category ADD COLUMN change_provider_id TEXT;
ALTER TABLE category ADD COLUMN change_date INTEGER;
ALTER TABLE category ADD COLUMN change_type INTEGER DEFAULT 0;
ALTER TABLE category ADD COLUMN change_provider_name TEXT;
ALTER TABLE category ADD COLUMN replication_id TEXT;
ALTER TABLE categoryItem ADD COLUMN change_provider_id TEXT;
ALTER TABLE categoryItem ADD COLUMN change_date INTEGER;
ALTER TABLE categoryItem ADD COLUMN change_type INTEGER DEFAULT 0;
ALTER TABLE categoryItem ADD COLUMN change_provider_name TEXT;
ALTER TABLE categoryItem ADD COLUMN replication_id TEXT;
ALTER TABLE packList ADD COLUMN change_provider_id TEXT;
ALTER TABLE packList ADD COLUMN change_date INTEGER;
ALTER TABLE packList ADD COLUMN change_type INTEGER DEFAULT 0;
ALTER TABLE packList ADD COLUMN change_provider_name TEXT;
ALTER TABLE userCategory ADD COLUMN change_provider_id TEXT;
ALTER TABLE userCategory ADD COLUMN change_date INTEGER;
ALTER TABLE userCategory ADD COLUMN change_type INTEGER DEFAULT 0;
ALTER TABLE userCategory ADD COLUMN change_provider_name TEXT;
ALTER TABLE userCategoryItem ADD COLUMN change_provider_id TEXT;
ALTER TABLE userCategoryItem ADD COLUMN change_date INTEGER;
ALTER TABLE userCategoryItem ADD COLUMN change_type INTEGER DEFAULT 0;
ALTER TABLE userCategoryItem ADD COLUMN change_provider_name TEXT;
UPDATE category SET replication_id = uuid;
UPDATE categoryItem SET replication_id = uuid;
UPDATE category SET replication_id = '00000000-0000-0000-0000-000000000000'
    WHERE uuid LIKE '00000000-0000-0000-0001-%';
UPDATE categoryItem SET replication_id = '00000000-0000-0000-0000-000000000000'
    WHERE uuid LIKE '00000000-0000-0000-0002-%';
