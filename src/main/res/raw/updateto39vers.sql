-- Version 39 (old tables): pack lists get a name per language like categories and items; the
-- existing name serves both.
ALTER TABLE packlist ADD COLUMN name_ru TEXT;
UPDATE packlist SET name_ru = name;
