-- Version 37 (old tables): a resource name per category and item in place of the resource id.
-- 'resName' is the value for "no image".
ALTER TABLE category ADD COLUMN resName TEXT DEFAULT 'resName';
ALTER TABLE items ADD COLUMN resName TEXT DEFAULT 'resName';
