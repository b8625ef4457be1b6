#!/usr/bin/env python3
"""Placeholder sounds: one short sox tone (or noise) per name in sounds.tsv, written to
src/main/assets/sound/ (SoundManager reads "sound/" + name). A freq with spaces is a sequence of
equal notes; "a-b" sweeps. .wav is 8 kHz mono, .ogg and .mp3 16 kHz mono (.mp3 through lame).
Needs sox and lame. Run from the repository root: python3 tools/art/make_sounds.py
"""
import csv, os, subprocess

HERE = os.path.dirname(os.path.abspath(__file__))
OUT = os.path.join(HERE, "..", "..", "src", "main", "assets", "sound")

os.makedirs(OUT, exist_ok=True)
with open(os.path.join(HERE, "sounds.tsv"), encoding="utf-8", newline="") as f:
    rows = list(csv.DictReader(f, delimiter="\t", quoting=csv.QUOTE_NONE))
for r in rows:
    name, secs, notes = r["name"], float(r["seconds"]), r["freq"].split()
    step = secs / len(notes)
    chain = []
    for n in notes:
        chain += [":"] if chain else []
        chain += ["synth", "%g" % step, r["wave"]] + ([] if n == "-" else [n])
        chain += ["fade", "0.005", "%g" % step, "%g" % min(0.03, step / 3)]
    rate = "8000" if name.endswith(".wav") else "16000"
    path = os.path.join(OUT, name)
    target = path + ".wav" if name.endswith(".mp3") else path
    bits = [] if name.endswith(".ogg") else ["-b", "16"]
    subprocess.run(["sox", "-n", "-r", rate, "-c", "1"] + bits + [target] + chain + ["vol", "0.5"], check=True)
    if target != path:
        subprocess.run(["lame", "--quiet", "-b", "32", target, path], check=True)
        os.remove(target)
print("%d sounds in %s" % (len(rows), os.path.normpath(OUT)))
