# Makes the asset ChinaMobileNumLoc.zip that unnamed/DatabaseManager unpacks and unnamed/PhoneLocationTask
# queries: a zipped SQLite database whose table CMMTMBST holds each number segment (MBL_SGM) and its province
# (PROV_NM), read from a text list of "segment province" lines (# starts a comment).
# Usage: python3 ChinaMobileNumLoc.py ChinaMobileNumLoc.txt target/generated-assets/ChinaMobileNumLoc.zip
import os
import sqlite3
import sys
import zipfile

source, target = sys.argv[1], sys.argv[2]
os.makedirs(os.path.dirname(target), exist_ok=True)
database = target[:-len(".zip")] + ".db"
if os.path.exists(database):
    os.remove(database)
connection = sqlite3.connect(database)
connection.execute("CREATE TABLE CMMTMBST (MBL_SGM TEXT, PROV_NM TEXT)")
with open(source, encoding="utf-8") as lines:
    connection.executemany("INSERT INTO CMMTMBST VALUES (?, ?)",
                           [line.split() for line in lines if line.strip() and not line.startswith("#")])
connection.commit()
connection.close()
with zipfile.ZipFile(target, "w", zipfile.ZIP_DEFLATED) as archive:
    archive.write(database, os.path.basename(database))
os.remove(database)
