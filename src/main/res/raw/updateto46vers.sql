-- Version 46: user-defined order of categories and items, and per pack list whether it is sorted
-- alphabetically (0) or by hand (1). The orders are filled in after this script.
ALTER TABLE category ADD COLUMN priority INTEGER DEFAULT 0;
ALTER TABLE categoryItem ADD COLUMN priority INTEGER DEFAULT 0;
ALTER TABLE userCategory ADD COLUMN priority INTEGER DEFAULT 0;
ALTER TABLE userCategoryItem ADD COLUMN priority INTEGER DEFAULT 0;
ALTER TABLE packList ADD COLUMN priority_type INTEGER DEFAULT 0;
