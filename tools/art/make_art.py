#!/usr/bin/env python3
"""Placeholder art: one solid shape per image named in images.tsv, written to src/main/assets/all/
(Resources.getBasePath finds images in the "all" folder and scales them from the 1280x800 design
size). Columns: name, w, h, fill (RRGGBB or AARRGGBB), shape (rect, circle,
ellipse, none), word (white, centred; only on a button that the code leaves unlabelled), use. Needs
Pillow and the DejaVu fonts.
Run from the repository root: python3 tools/art/make_art.py
"""
import csv, os
from PIL import Image, ImageDraw, ImageFont

HERE = os.path.dirname(os.path.abspath(__file__))
OUT = os.path.join(HERE, "..", "..", "src", "main", "assets", "all")
FONT = "/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf"


def rgba(hexstr):
    v = int(hexstr, 16)
    a = v >> 24 if len(hexstr) == 8 else 255
    return (v >> 16 & 255, v >> 8 & 255, v & 255, a)


def draw_word(d, text, w, h):
    size = int(h * 0.6)
    while size > 6:
        font = ImageFont.truetype(FONT, size)
        b = d.textbbox((0, 0), text, font=font)
        if b[2] - b[0] <= w * 0.88:
            break
        size -= 1
    d.text((w / 2, h / 2), text, font=font, fill=(255, 255, 255, 255), anchor="mm")


def make(r):
    w, h = int(r["w"]), int(r["h"])
    fill, shape = rgba(r["fill"]), r["shape"]
    img = Image.new("RGBA", (w, h), (0, 0, 0, 0))
    d = ImageDraw.Draw(img)
    if shape == "rect":
        d.rectangle((0, 0, w - 1, h - 1), fill=fill)
    elif shape in ("circle", "ellipse"):
        d.ellipse((0, 0, w - 1, h - 1), fill=fill)
    if r["word"]:
        draw_word(d, r["word"], w, h)
    path = os.path.join(OUT, r["name"])
    if r["name"].endswith(".jpg"):
        img.convert("RGB").save(path, quality=85)
    else:
        img.save(path, optimize=True)


os.makedirs(OUT, exist_ok=True)
with open(os.path.join(HERE, "images.tsv"), encoding="utf-8", newline="") as f:
    rows = list(csv.DictReader(f, delimiter="\t", quoting=csv.QUOTE_NONE))
for r in rows:
    make(r)
print("%d images in %s" % (len(rows), os.path.normpath(OUT)))
