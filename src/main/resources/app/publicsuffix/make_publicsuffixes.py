# Writes publicsuffixes.gz, read by PublicSuffixDatabase: a few rules of the public suffix list
# (exceptions without their "!"), each list sorted by byte and every rule ending in '\n', each list
# after its big-endian length. Run from this folder: python3 make_publicsuffixes.py
import gzip
import struct

RULES = ["ac", "co", "co.uk", "com", "com.co", "io", "github.io", "jp", "net", "org", "org.uk", "uk",
         "*.ck", "*.kawasaki.jp"]
EXCEPTIONS = ["www.ck", "city.kawasaki.jp"]


def block(rules):
    data = b"".join(rule.encode() + b"\n" for rule in sorted(rules, key=str.encode))
    return struct.pack(">I", len(data)) + data


with open("publicsuffixes.gz", "wb") as out:
    out.write(gzip.compress(block(RULES) + block(EXCEPTIONS), mtime=0))
