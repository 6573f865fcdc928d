-- End of version 40: the old data is imported, so the old tables go. Categories whose old icon
-- has no new image get the generic one.
DROP TABLE category_old;
DROP TABLE items_old;
DROP TABLE listitems_old;
DROP TABLE packlist_old;
DROP TABLE excluded_old;
UPDATE category SET image = 'category_other' WHERE image IS NULL;
UPDATE userCategory SET image = 'category_other' WHERE image IS NULL;
