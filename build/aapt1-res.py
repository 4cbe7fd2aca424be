"""Rewrites a library's res/ folder into what Debian's aapt (v1) reads: <id> tags become <item type="id">,
a declare-styleable entry for an android: attribute loses its format (android:lStar is left out), a percentage dimen is an item of format fraction, a layout's @id/ becomes @+id/ and <macro> values are put in place
of their @macro/ references."""
import pathlib, re, sys

files = [f for f in pathlib.Path(sys.argv[1]).rglob("*.xml")]
macro_re = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
macros = {}
for f in files:
    macros.update(macro_re.findall(f.read_text(encoding="utf-8")))
for f in files:
    text = f.read_text(encoding="utf-8")
    new = macro_re.sub("", text)
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', new)
    new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)  # API 31, past framework-res's 29
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', new)
    if f.parent.name.startswith("layout"):  # aapt1 reads no forward @id/ reference
        new = new.replace('"@id/', '"@+id/')
    while "@macro/" in new:
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], new)
    if new != text:
        f.write_text(new, encoding="utf-8")
