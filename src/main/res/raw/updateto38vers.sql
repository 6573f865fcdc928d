-- Version 38 (old tables): a user-defined order of categories and items.
ALTER TABLE category ADD COLUMN priority INTEGER DEFAULT 0;
ALTER TABLE items ADD COLUMN priority INTEGER DEFAULT 0;
