#!/usr/bin/env python3
"""Writes the text tables that loacalization/LoadText reads into src/main/assets:
  langfilelocalized  from texts.tsv (one block per language: 0 hi, 1 en, 2 ta, 3 mr, 4 bn, 5 te, 6 ml;
                     an empty cell falls back to the English text)
  alllangfile        from languages.tsv (one block, the 7 language names the picker shows)
Format (little-endian): u8 languages, u16 texts, u8 name byte length per language, the names
(UTF-16LE), u64 block offset per language (counted from the end of the length tables), u16 byte
length per text per language, then the blocks (UTF-16LE). Each file is read back with a reader
that mirrors LoadText and compared. Run from the repository root: python3 tools/text/make_texts.py
"""
import csv, io, os, struct

HERE = os.path.dirname(os.path.abspath(__file__))
ASSETS = os.path.join(HERE, "..", "..", "src", "main", "assets")
LANGS = ["hi", "en", "ta", "mr", "bn", "te", "ml"]


def pack(names, blocks):
    n, count = len(blocks), len(blocks[0])
    enc = [[t.encode("utf-16-le") for t in b] for b in blocks]
    out = struct.pack("<BH", n, count)
    out += bytes(len(s.encode("utf-16-le")) for s in names)
    out += b"".join(s.encode("utf-16-le") for s in names)
    off = 0
    for b in enc:
        out += struct.pack("<Q", off)
        off += sum(len(t) for t in b)
    out += b"".join(struct.pack("<H", len(t)) for b in enc for t in b)
    return out + b"".join(t for b in enc for t in b)


def load(data, lang):
    """Mirror of LoadText.loadText(Vector, name, lang)."""
    f = io.BytesIO(data)
    n, count = struct.unpack("<BH", f.read(3))
    name_len = list(f.read(n))
    for ln in name_len:
        f.read(ln)
    offsets = [struct.unpack("<Q", f.read(8))[0] for _ in range(n)]
    f.seek(lang * count * 2, 1)
    lens = struct.unpack("<%dH" % count, f.read(2 * count))
    f.seek((n - lang - 1) * count * 2, 1)
    f.seek(offsets[lang], 1)
    return [f.read(ln).decode("utf-16-le") for ln in lens]


def rows(name):
    with open(os.path.join(HERE, name), encoding="utf-8", newline="") as f:
        return list(csv.DictReader(f, delimiter="\t", quoting=csv.QUOTE_NONE))


def write(name, names, blocks):
    data = pack(names, blocks)
    for lang, block in enumerate(blocks):
        assert load(data, lang) == block, (name, lang)
    with open(os.path.join(ASSETS, name), "wb") as f:
        f.write(data)
    print("%s: %d languages x %d texts, %d bytes" % (name, len(blocks), len(blocks[0]), len(data)))


texts = rows("texts.tsv")
assert [int(r["id"]) for r in texts] == list(range(len(texts)))
langs = rows("languages.tsv")
write("langfilelocalized", [r["name"] for r in langs],
      [[r[code] or r["en"] for r in texts] for code in LANGS])
write("alllangfile", ["English"], [[r["name"] for r in langs]])
